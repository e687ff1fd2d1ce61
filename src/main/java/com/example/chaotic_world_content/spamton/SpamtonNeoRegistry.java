/*
 * A separate deferred item register for the same bielgg_spells namespace, holding neo_body. The
 * NeoBodyItem is built by its supplier during registration, so NEO_BODY.get() works only after
 * BielGGSpells has registered this register.
 */
package com.example.chaotic_world_content.spamton;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SpamtonNeoRegistry {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bielgg_spells");
    public static final RegistryObject<Item> NEO_BODY = ITEMS.register("neo_body", () -> new NeoBodyItem(new Item.Properties().m_41487_(1)));
}
