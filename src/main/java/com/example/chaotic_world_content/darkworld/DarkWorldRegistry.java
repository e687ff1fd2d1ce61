/*
 * Holds the deferred item register for the bielgg_spells namespace, with one entry: hero_sword.
 * The HeroSwordItem is built by the supplier when the register's event fires, so HERO_SWORD.get()
 * works only after that.
 */
package com.example.chaotic_world_content.darkworld;

import com.example.chaotic_world_content.darkworld.item.HeroSwordItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class DarkWorldRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");
    public static final RegistryObject<Item> HERO_SWORD = ITEMS.register("hero_sword",
            () -> new HeroSwordItem(Tiers.NETHERITE, 0, -2.4F, new Item.Properties()));
}
