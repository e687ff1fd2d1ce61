// Stand-in for Minecraft's RegistryAccess and Registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    public interface Registry<T> { ResourceKey<T> m_246971_(ResourceKey<T> key); }
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> registry) {
        var entries = net.minecraft.server.packs.resources.ResourceManager.load("data", registry.location().m_135815_());
        return key -> {
            if (!entries.containsKey(key.location())) throw new IllegalStateException("Missing key " + key);
            // Returns the key, where Minecraft returns a holder.
            return key;
        };
    }
}
