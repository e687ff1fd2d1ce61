// Stand-in for Forge's ForgeRegistries and IForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<net.minecraft.world.entity.ai.attributes.Attribute> ATTRIBUTES = new IForgeRegistry<>();
    /**
     * Holds only the player type, whereas Forge's registry holds every entity type; ITEMS and
     * ATTRIBUTES start empty.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
    static { ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.f_20532_); }

    public record IForgeRegistry<V>(Map<ResourceLocation, V> entries) {
        IForgeRegistry() { this(new LinkedHashMap<>()); }
        public void register(ResourceLocation key, V value) { entries.put(key, value); }
        public V getValue(ResourceLocation key) { return entries.get(key); }
        public ResourceLocation getKey(V value) { return entries.keySet().stream().filter(key -> entries.get(key) == value).findFirst().orElse(null); }
    }
}
