// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public record PlayerList(List<ServerPlayer> m_11314_) {
    public PlayerList() { this(new ArrayList<>()); }
    public void m_11261_(ServerPlayer player) { m_11314_.add(player); }
    public ServerPlayer m_11259_(UUID id) { return m_11314_.stream().filter(player -> player.m_20148_().equals(id)).findFirst().orElse(null); }
    public void m_11286_(ServerPlayer player) { EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player)); m_11314_.remove(player); player.m_146870_(); }
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        m_11314_.remove(old);
        old.m_146870_();
        // Only the level and profile carry over, unlike Minecraft, which also copies data from the
        // old player before Clone.
        ServerPlayer player = new ServerPlayer(old.m_284548_(), old.m_36316_());
        EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
        m_11314_.add(player);
        return player;
    }
}
