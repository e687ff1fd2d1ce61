// Stand-in for Minecraft's Level and ServerLevel.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;

public class Level {
    public final boolean f_46443_;
    /**
     * Not in Minecraft: dropped stacks collect here rather than spawning item entities.
     */
    public final java.util.List<net.minecraft.world.item.ItemStack> drops = new java.util.ArrayList<>();
    private final MinecraftServer server;
    private final RegistryAccess registries = new RegistryAccess();
    public Level(MinecraftServer server) { this.server = server; f_46443_ = server == null; }
    public MinecraftServer m_7654_() { return server; }
    public RegistryAccess m_9598_() { return registries; }
}
