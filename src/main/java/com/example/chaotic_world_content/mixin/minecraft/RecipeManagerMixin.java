/*
 * Edits the raw recipe JSON map at the start of RecipeManager.apply, before recipes are parsed, so
 * anything removed or rewritten here is what the game loads. One recipe from the roaring namespace
 * is always dropped. When content is enabled, whole namespaces are dropped for absent mods, then
 * this mod's own recipes that rely on an absent dependency. Finally, the thorn ring recipe may
 * have its bone ring ingredient swapped, depending on LightweightConfig.
 */
package com.example.chaotic_world_content.mixin.minecraft;

import com.example.chaotic_world_content.config.ExperienceModeStore;
import com.example.chaotic_world_content.config.LightweightConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.fml.ModList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeManager.class)
public abstract class RecipeManagerMixin {
    private static final ResourceLocation ROARING_SHADOW_BLOCK_RECIPE =
            new ResourceLocation("roaring", "shadow_block_recipe");

    @Inject(method = "apply", at = @At("HEAD"))
    private void bielggSpells$removeShadowBlockRecipe(
            Map<ResourceLocation, JsonElement> recipes,
            ResourceManager resourceManager,
            ProfilerFiller profiler,
            CallbackInfo ci
    ) {
        // Removed before the content check, so this recipe is gone in every mode.
        recipes.remove(ROARING_SHADOW_BLOCK_RECIPE);

        if (!ExperienceModeStore.contentEnabled()) {
            return;
        }

        removeOptionalRecipes(recipes, "roaring", ModList.get().isLoaded("roaring"));
        removeOptionalRecipes(recipes, "eeeabsmobs", ModList.get().isLoaded("eeeabsmobs"));
        // The avaritia namespace is kept if any of three mod ids is loaded.
        removeOptionalRecipes(recipes, "avaritia",
                ModList.get().isLoaded("avaritia")
                        || ModList.get().isLoaded("reavaritia")
                        || ModList.get().isLoaded("avaritia_neo"));
        removeOptionalRecipes(recipes, "witherstormmod", ModList.get().isLoaded("witherstormmod"));

        // Paths are bielgg_spells recipe ids; each group is removed only when its dependency is
        // missing, for example the avaritia group stays if only reavaritia is loaded.
        removeOwnRecipes(
                recipes,
                "roaring",
                "darker_block",
                "delta_rune",
                "eye_of_penumbra",
                "lost_ingot",
                "photon_light_block",
                "roaring_knight_boots_smithing",
                "roaring_knight_chestplate_smithing",
                "roaring_knight_helmet_smithing",
                "roaring_knight_leggings_smithing",
                "roaring_smithing_template",
                "roaring_spellbook",
                "shadow_crystal_from_fragments",
                "shadow_echo"
        );
        removeOwnRecipes(
                recipes,
                "eeeabsmobs",
                "relic_rune",
                "relicron_boots",
                "relicron_chestplate",
                "relicron_echo",
                "relicron_helmet",
                "relicron_leggings",
                "relicron_orb",
                "tome_of_relics"
        );
        removeOwnRecipes(
                recipes,
                "avaritia",
                "cosmical_light_block",
                "infinity_orb",
                "infinity_rune",
                "tome_of_infinity",
                "tome_of_infinity_re_avaritia"
        );
        removeOwnRecipes(
                recipes,
                "witherstormmod",
                "rune_of_the_order",
                "tainted_echo",
                "tainted_orb",
                "tainted_spellbook"
        );

        if (LightweightConfig.useWickedBoneRing()) {
            swapThornRingIngredient(recipes);
        }
    }

    /**
     * removeIf on the key set drops the matching map entries, comparing each id's m_135827_ with
     * namespace.
     */
    private static void removeOptionalRecipes(Map<ResourceLocation, JsonElement> recipes, String namespace, boolean installed) {
        if (!installed) {
            recipes.keySet().removeIf(id -> namespace.equals(id.m_135827_()));
        }
    }

    private static void removeOwnRecipes(Map<ResourceLocation, JsonElement> recipes, String dependency, String... paths) {
        if (isDependencyInstalled(dependency)) {
            return;
        }
        for (String path : paths) {
            recipes.remove(new ResourceLocation("bielgg_spells", path));
        }
    }

    /**
     * Mirrors the mod-id checks used for removeOptionalRecipes; an unknown dependency name falls
     * to false, so its recipes are always removed.
     */
    private static boolean isDependencyInstalled(String dependency) {
        return switch (dependency) {
            case "roaring" -> ModList.get().isLoaded("roaring");
            case "eeeabsmobs" -> ModList.get().isLoaded("eeeabsmobs");
            case "avaritia" -> ModList.get().isLoaded("avaritia")
                    || ModList.get().isLoaded("reavaritia")
                    || ModList.get().isLoaded("avaritia_neo");
            case "witherstormmod" -> ModList.get().isLoaded("witherstormmod");
            default -> false;
        };
    }

    /**
     * Works on the JSON object held in the map, so the change reaches the parsed recipe. Only key
     * entries that are objects with item exactly bielgg_spells:bone_ring are rewritten; array or
     * string ingredients are skipped. Replacing a field in the ingredient object, not in key,
     * leaves the entrySet iteration undisturbed.
     */
    private static void swapThornRingIngredient(Map<ResourceLocation, JsonElement> recipes) {
        JsonElement recipe = recipes.get(new ResourceLocation("bielgg_spells", "thorn_ring"));
        // An absent or non-object recipe, such as one already removed, leaves the map unchanged.
        if (recipe == null || !recipe.isJsonObject()) {
            return;
        }

        JsonObject key = recipe.getAsJsonObject().getAsJsonObject("key");
        if (key == null) {
            return;
        }

        for (Map.Entry<String, JsonElement> entry : key.entrySet()) {
            JsonElement ingredient = entry.getValue();
            if (!ingredient.isJsonObject()) {
                continue;
            }

            JsonObject ingredientObject = ingredient.getAsJsonObject();
            JsonPrimitive item = ingredientObject.getAsJsonPrimitive("item");
            if (item != null && "bielgg_spells:bone_ring".equals(item.getAsString())) {
                ingredientObject.add("item", new JsonPrimitive("irons_spellbooks:wicked_bone_ring"));
            }
        }
    }
}
