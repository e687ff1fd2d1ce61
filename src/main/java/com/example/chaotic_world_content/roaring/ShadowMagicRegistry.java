/*
 * Declares two spell-power attributes under bielgg_spells: shadow_spell_power and
 * unstable_spell_power. Both share one factory, so each has default 1.0, range 0 to 10, and the
 * translation key attribute.bielgg_spells.<id>.
 */
package com.example.chaotic_world_content.roaring;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ShadowMagicRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "bielgg_spells");
    public static final RegistryObject<Attribute> SHADOW_SPELL_POWER = register("shadow_spell_power");
    public static final RegistryObject<Attribute> UNSTABLE_SPELL_POWER = register("unstable_spell_power");

    private static RegistryObject<Attribute> register(String id) {
        // RangedAttribute clamps the final value to the range, so modifiers that would reach 12
        // leave 10.
        return ATTRIBUTES.register(id, () -> new RangedAttribute("attribute.bielgg_spells." + id, 1.0, 0.0, 10.0));
    }
}
