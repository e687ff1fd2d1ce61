// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public Player(net.minecraft.world.level.Level level, GameProfile profile) { super(EntityType.f_20532_, level); this.profile = profile; uuid = profile.getId(); }
    public GameProfile m_36316_() { return profile; }
    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    /**
     * Armor maps into the single list at 36 to 39 (FEET, ordinal 2, gives 36), and the offhand at
     * 40.
     */
    private int slot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.f_35977_ : slot == EquipmentSlot.OFFHAND ? 40 : 34 + slot.ordinal(); }
    public ItemStack m_6844_(EquipmentSlot slot) { return inventory.m_8020_(slot(slot)); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { inventory.m_6836_(slot(slot), stack); }
    public void m_8119_() { inventory.m_36068_(); }
    public static class Abilities { public boolean f_35934_; }
}
