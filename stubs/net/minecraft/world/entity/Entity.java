// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();
    private boolean removed;
    public int f_19802_;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Discards the flag, unlike Minecraft's entity, which keeps it.
     */
    public void m_20331_(boolean invulnerable) { }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    /**
     * Empty here, unlike Forge, where these revive or invalidate capabilities.
     */
    public void reviveCaps() { }
    public void invalidateCaps() { }
}
