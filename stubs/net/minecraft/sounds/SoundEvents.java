// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents { public static final SoundEvent f_11679_ = new SoundEvent(new net.minecraft.resources.ResourceLocation("item.armor.equip_netherite")); }
