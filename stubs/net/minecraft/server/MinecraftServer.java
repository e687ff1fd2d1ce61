// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.world.level.Level;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.event.TickEvent.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class MinecraftServer {
    private final Level level = new Level(this);
    private final PlayerList players = new PlayerList();
    public Level m_129783_() { return level; }
    public PlayerList m_6846_() { return players; }
    /**
     * Ignores hasTimeLeft and ticks only players, unlike Minecraft's server tick, which also runs
     * levels and connections.
     */
    public void m_5705_(java.util.function.BooleanSupplier hasTimeLeft) {
        EVENT_BUS.post(new ServerTickEvent(Phase.START));
        java.util.List.copyOf(players.m_11314_()).forEach(player -> player.m_8119_());
        EVENT_BUS.post(new ServerTickEvent(Phase.END));
    }
}
