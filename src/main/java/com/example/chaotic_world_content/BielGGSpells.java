/*
 * Registers the mod's content when Forge builds the mod. The item, attribute and entity-type
 * deferred registers are attached to the mod event bus, so their entries are created when the
 * registry events fire on that bus. The KaizoRegistry class is also put on the mod bus, where it
 * supplies the knight's attributes. KaizoDefeatEvents and HeroSwordEvents go on the game-wide
 * Forge bus.
 */
package com.example.chaotic_world_content;

import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.example.chaotic_world_content.darkworld.item.HeroSwordEvents;
import com.example.chaotic_world_content.roaring.ShadowMagicRegistry;
import com.example.chaotic_world_content.roaring.kaizo.KaizoDefeatEvents;
import com.example.chaotic_world_content.roaring.kaizo.KaizoRegistry;
import com.example.chaotic_world_content.spamton.SpamtonNeoRegistry;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bielgg_spells")
public final class BielGGSpells {
    public BielGGSpells() {
        var modBus = FMLJavaModLoadingContext.get().getModEventBus();
        DarkWorldRegistry.ITEMS.register(modBus);
        SpamtonNeoRegistry.ITEMS.register(modBus);
        ShadowMagicRegistry.ATTRIBUTES.register(modBus);
        KaizoRegistry.ENTITY_TYPES.register(modBus);
        // Registering a Class rather than an instance means Forge only delivers events to its
        // static @SubscribeEvent methods.
        modBus.register(KaizoRegistry.class);
        MinecraftForge.EVENT_BUS.register(KaizoDefeatEvents.class);
        MinecraftForge.EVENT_BUS.register(HeroSwordEvents.class);
    }
}
