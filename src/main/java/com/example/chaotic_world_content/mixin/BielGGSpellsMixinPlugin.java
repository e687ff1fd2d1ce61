/*
 * Decides, for each mixin and target pair, whether a mixin from this config is applied. Two
 * patch-only mixins always apply; everything else depends on ExperienceModeStore.contentEnabled().
 * With content off, only a fixed list of optional compat mixins can apply, and only when
 * CataclysmCompatibilityCatalog accepts the pairing. With content on, four mixins are checked by
 * class presence and exact target, and the rest go to the catalog. preApply also rewrites one
 * target class before its compat mixin is applied.
 */
package com.example.chaotic_world_content.mixin;

import com.example.chaotic_world_content.compat.IllageSpellAgeOwnerGetterCompat;
import com.example.chaotic_world_content.compat.cataclysm.CataclysmCompatibilityCatalog;
import com.example.chaotic_world_content.config.ExperienceModeStore;

import java.util.List;
import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

public final class BielGGSpellsMixinPlugin implements IMixinConfigPlugin {
    @Override
    public void onLoad(String mixinPackage) {
    }

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Checked first so these two are applied regardless of content mode or catalog.
        if (isCorePatchOnlyMixin(mixinClassName)) {
            return true;
        }

        // Listed optional mixins still need catalog approval here; a mixin not matched by
        // isOptionalPatchMixin is skipped whatever the catalog says.
        if (!ExperienceModeStore.contentEnabled()) {
            return isOptionalPatchMixin(mixinClassName)
                    && CataclysmCompatibilityCatalog.supportsMixin(mixinClassName, targetClassName);
        }

        if (mixinClassName.endsWith("cyclic.CyclicHeartMixin")) {
            return CataclysmCompatibilityCatalog.classExists("com.lothrazar.cyclic.item.food.HeartItem")
                    && targetClassName.equals("com.lothrazar.cyclic.item.food.HeartItem");
        }
        // Targets the vanilla Blaze but is applied only when the other mod's GloamEntity class is
        // reported present, so the injection stays out of Blaze when that mod is absent.
        if (mixinClassName.endsWith("roaring.GloamBlazeAiStepEffectsMixin")) {
            return CataclysmCompatibilityCatalog.classExists("net.mcreator.roaring.entity.GloamEntity")
                    && targetClassName.equals("net.minecraft.world.entity.monster.Blaze");
        }
        if (mixinClassName.endsWith("roaring.DarknessFountainMotionMixin")) {
            return CataclysmCompatibilityCatalog.classExists("net.mcreator.roaring.entity.DarknessFountainEntity")
                    && targetClassName.equals("net.minecraft.world.entity.Entity");
        }
        if (mixinClassName.endsWith("inventorypets.HarvestHandlerBreakSpeedMixin")) {
            return CataclysmCompatibilityCatalog.classExists("com.inventorypets.events.HarvestHandler")
                    && targetClassName.equals("com.inventorypets.events.HarvestHandler");
        }

        return CataclysmCompatibilityCatalog.supportsMixin(mixinClassName, targetClassName);
    }

    private static boolean isCorePatchOnlyMixin(String mixinClassName) {
        return mixinClassName.endsWith("minecraft.PatchOnlyResourceManagerMixin")
                || mixinClassName.endsWith("minecraft.PatchOnlyEventBusMixin");
    }

    /**
     * Matches by class-name suffix, plus any mixin whose name contains client.fantasy_ending.
     */
    private static boolean isOptionalPatchMixin(String mixinClassName) {
        return mixinClassName.endsWith("cyclic.CyclicHeartMixin")
                || mixinClassName.endsWith("ias_spellbooks.SummonOwnerGoalsCompatMixin")
                || mixinClassName.endsWith("inventorypets.HarvestHandlerBreakSpeedMixin")
                || mixinClassName.endsWith("vampirism.GeneralEventHandlerServerTickMixin")
                || mixinClassName.endsWith("roaring.GloamBlazeAiStepEffectsMixin")
                || mixinClassName.endsWith("cataclysm_spellbooks.AerialAssaultSpellMixin")
                || mixinClassName.endsWith("traveloptics.GalenaShatterSpellMixin")
                || mixinClassName.endsWith("somakespells.RendererAltarOfFireCompatMixin")
                || mixinClassName.contains("client.fantasy_ending.");
    }

    @Override
    public List<String> getMixins() {
        return null;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        // Suffix match without a package, so any mixin whose name ends this way triggers the patch
        // on the target ClassNode before the mixin is applied.
        if (mixinClassName.endsWith("SummonOwnerGoalsCompatMixin")) {
            IllageSpellAgeOwnerGetterCompat.patch(targetClass);
        }
    }

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
    }
}
