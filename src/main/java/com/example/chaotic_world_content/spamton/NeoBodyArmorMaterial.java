/*
 * A single-instance armor material. Durability and defense are looked up per ArmorItem.Type from
 * two four-entry tables, and the other values are constants.
 */
package com.example.chaotic_world_content.spamton;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum NeoBodyArmorMaterial implements ArmorMaterial {
    INSTANCE;

    // By ArmorItem.Type: helmet, chestplate, leggings, boots.
    private static final int[] DURABILITY = {11, 16, 15, 13};
    private static final int[] DEFENSE = {3, 8, 6, 3};

    /**
     * Depends on the Type ordinal order given above; the chestplate, ordinal 1, gets 16 * 37 =
     * 592.
     */
    @Override public int m_266425_(ArmorItem.Type type) { return DURABILITY[type.ordinal()] * 37; }
    @Override public int m_7366_(ArmorItem.Type type) { return DEFENSE[type.ordinal()]; }
    @Override public int m_6646_() { return 15; }
    @Override public SoundEvent m_7344_() { return SoundEvents.f_11679_; }
    @Override public Ingredient m_6230_() { return Ingredient.f_43901_; }
    @Override public String m_6082_() { return "bielgg_spells:neo_body"; }
    @Override public float m_6651_() { return 3.0F; }
    @Override public float m_6649_() { return 0.1F; }
}
