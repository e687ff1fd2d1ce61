// Stand-in for Iron's Spellbooks' ISpellContainer.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    void save(ItemStack stack);
    static boolean isSpellContainer(ItemStack stack) { return stack.m_41782_() && stack.m_41783_().m_128441_("ISB_Spells"); }
    /**
     * Holds no spells, unlike Iron's Spellbooks; save writes just three settings.
     */
    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return stack -> {
            var container = new net.minecraft.nbt.CompoundTag();
            container.m_128405_("maxSpells", maxSpells);
            container.m_128379_("spellWheel", spellWheel);
            container.m_128379_("mustEquip", mustEquip);
            stack.m_41784_().m_128365_("ISB_Spells", container);
        };
    }
}
