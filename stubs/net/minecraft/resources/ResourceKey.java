// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends net.minecraft.core.RegistryAccess.Registry<T>> registry, ResourceLocation location) { return new ResourceKey<>(registry.location(), location); }
}
