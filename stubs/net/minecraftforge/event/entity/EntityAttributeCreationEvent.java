// Stand-in for Forge's EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class EntityAttributeCreationEvent extends net.minecraftforge.eventbus.api.Event {
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();
    /**
     * A type is overwritten silently here, while Forge throws if it already has default
     * attributes.
     */
    public void put(EntityType<? extends net.minecraft.world.entity.LivingEntity> entity, AttributeSupplier map) { ATTRIBUTES.put(entity, map); }
}
