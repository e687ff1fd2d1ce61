/*
 * Counts kills on a Hero Sword. On every LivingDeathEvent, if the source's m_7639_ is a
 * ServerPlayer whose main-hand item is a HeroSwordItem bound to that player's m_20148_,
 * HeroSwordItem.addKill updates the stack. The listener is static because BielGGSpells registers
 * the class itself.
 */
package com.example.chaotic_world_content.darkworld.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class HeroSwordEvents {
    @SubscribeEvent
    public static void countKill(LivingDeathEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) {
            return;
        }
        ItemStack stack = player.m_6844_(EquipmentSlot.MAINHAND);
        if (stack.m_41720_() instanceof HeroSwordItem && HeroSwordItem.isBoundTo(stack, player.m_20148_())) {
            HeroSwordItem.addKill(stack);
        }
    }
}
