// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import com.google.gson.JsonElement;
import java.util.Map;

public class RecipeManager {
    public Map<ResourceLocation, JsonElement> recipes = Map.of();
    /**
     * Keeps the raw JSON, while Minecraft parses each entry into a recipe.
     */
    public void m_5787_(Map<ResourceLocation, JsonElement> recipes, net.minecraft.server.packs.resources.ResourceManager manager, net.minecraft.util.profiling.ProfilerFiller profiler) { this.recipes = recipes; }
}
