// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.nbt.*;
import static net.minecraftforge.registries.ForgeRegistries.ITEMS;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;
    private final net.minecraftforge.common.capabilities.ICapabilityProvider capabilities;
    public ItemStack(Item item) { this(item, 1); }
    /**
     * Capabilities always get a null tag and are never saved, unlike Forge, which stores them
     * under ForgeCaps.
     */
    public ItemStack(Item item, int count) { this.item = item; this.count = count; capabilities = item == null ? null : item.initCapabilities(this, null); }
    /**
     * Null for an empty stack, where Minecraft returns air.
     */
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item item) { return this.item == item; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public Object getCapability() { return capabilities == null ? null : capabilities.getCapability(); }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.item == b.item && Objects.equals(a.tag, b.tag); }
    public String toString() { return count + " " + item; }
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", ITEMS.getKey(item).toString());
        // An int here, while Minecraft stores Count as a byte.
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag saved) {
        Item item = ITEMS.getValue(new net.minecraft.resources.ResourceLocation(saved.m_128461_("id")));
        ItemStack stack = item == null ? f_41583_ : new ItemStack(item, saved.m_128451_("Count"));
        if (item != null && saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").m_6426_();
        return stack;
    }
    public static ListTag saveSlots(List<ItemStack> stacks, ListTag out) {
        for (int slot = 0; slot < stacks.size(); slot++) {
            CompoundTag item = new CompoundTag();
            item.m_128405_("Slot", slot);
            if (!stacks.get(slot).m_41619_()) out.add(stacks.get(slot).m_41739_(item));
        }
        return out;
    }
}
