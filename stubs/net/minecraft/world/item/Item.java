// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import com.google.common.collect.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Item {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    public Item(Properties properties) { }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) { }
    public void m_7373_(ItemStack stack, Level level, List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) { }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    /**
     * Always true here, while Forge's default answers false for items with no durability.
     */
    public boolean isDamageable(ItemStack stack) { return true; }
    public net.minecraftforge.common.capabilities.ICapabilityProvider initCapabilities(ItemStack stack, net.minecraft.nbt.CompoundTag nbt) { return null; }
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }
    /**
     * Gives namespace and path, or null, while Minecraft's gives only the path.
     */
    public String toString() { return String.valueOf(net.minecraftforge.registries.ForgeRegistries.ITEMS.getKey(this)); }
    public static class Properties { public Properties m_41487_(int maxStackSize) { return this; } }
}
