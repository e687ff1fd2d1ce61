// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /**
     * One 41-slot list here, while Minecraft keeps 36 main slots with separate armor and offhand
     * lists.
     */
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.f_41583_));
    private final Player player;
    public int f_35977_;
    public Inventory(Player player) { this.player = player; }
    public ItemStack m_8020_(int slot) { return items.get(slot); }
    public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
    public void m_6211_() { Collections.fill(items, ItemStack.f_41583_); }
    public ListTag m_36026_(ListTag list) { return ItemStack.saveSlots(items, list); }
    public void m_36035_(ListTag list) { m_6211_(); list.forEach(item -> items.set(item.m_128451_("Slot"), ItemStack.m_41712_(item))); }
    public void m_36068_() { for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) items.get(i).m_41720_().m_6883_(items.get(i), player.m_9236_(), player, i, i == f_35977_); }
    public boolean m_150079_(ItemStack stack) {
        // No merging into matching stacks, unlike Minecraft.
        for (int i = 0; i < 36; i++) if (items.get(i).m_41619_()) { items.set(i, stack); return true; }
        return false;
    }
}
