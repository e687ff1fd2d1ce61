// Stand-in for the Curios API's ICurioStacksHandler and its stack handlers.
package top.theillusivec4.curios.api.type.inventory;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public record ICurioStacksHandler(Stacks getStacks, Stacks getCosmeticStacks, List<Boolean> getRenders) {
    public ICurioStacksHandler(int size) { this(new Stacks(size), new Stacks(size), new ArrayList<>(Collections.nCopies(size, true))); }

    public static class Stacks {
        private final List<ItemStack> stacks;
        public Stacks(int size) { stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_)); }
        public int getSlots() { return stacks.size(); }
        public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
        public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
        /**
         * Writes only the Items list, while Forge's ItemStackHandler also stores a Size entry.
         */
        public CompoundTag serializeNBT() { CompoundTag out = new CompoundTag(); out.m_128365_("Items", ItemStack.saveSlots(stacks, new ListTag())); return out; }
    }
}
