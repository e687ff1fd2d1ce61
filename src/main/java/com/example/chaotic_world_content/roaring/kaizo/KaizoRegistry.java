/*
 * Registers the kaizo_knight entity type, built from KaizoKnightEntity::new in the MONSTER
 * category with a 0.6 by 1.8 box. registerAttributes is a static listener, reached because
 * BielGGSpells puts this class on the mod bus. It gives the type Monster's default attribute set.
 */
package com.example.chaotic_world_content.roaring.kaizo;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class KaizoRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bielgg_spells");
    public static final RegistryObject<EntityType<KaizoKnightEntity>> KAIZO_KNIGHT = ENTITY_TYPES.register("kaizo_knight",
            () -> EntityType.Builder.m_20704_(KaizoKnightEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("kaizo_knight"));

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Forge expects every living entity type to get its attributes from this event; without it
        // the knight would have none.
        event.put(KAIZO_KNIGHT.get(), Monster.m_33035_().m_22265_());
    }
}
