/*
 * A Monster whose m_6667_ override first runs the parent's behaviour and then ends the Kaizo
 * fight. KaizoDefeatEvents.completeFight is called only if, after super has run, f_20890_ is set,
 * the level's f_46443_ is false, and the source's m_7639_ is a ServerPlayer.
 */
package com.example.chaotic_world_content.roaring.kaizo;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class KaizoKnightEntity extends Monster {
    public KaizoKnightEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (this.f_20890_ && !this.m_9236_().f_46443_ && source.m_7639_() instanceof ServerPlayer player) {
            KaizoDefeatEvents.completeFight(this, player);
        }
    }
}
