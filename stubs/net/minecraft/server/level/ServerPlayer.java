// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public ServerPlayer(net.minecraft.world.level.Level level, com.mojang.authlib.GameProfile profile) { super(level, profile); }
    /**
     * Returns Level, not ServerLevel.
     */
    public net.minecraft.world.level.Level m_284548_() { return m_9236_(); }
}
