// Stand-in for Iron's Spellbooks' IPresetSpellContainer.
package io.redspace.ironsspellbooks.api.spells;

public interface IPresetSpellContainer { void initializeSpellContainer(net.minecraft.world.item.ItemStack stack); }
