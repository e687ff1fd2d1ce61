// Stand-in for the Curios API's ICuriosItemHandler.
package top.theillusivec4.curios.api.type.capability;

import com.google.gson.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import static net.minecraft.server.packs.resources.ResourceManager.load;
import static net.minecraftforge.registries.ForgeRegistries.*;

public record ICuriosItemHandler(LivingEntity entity, Map<String, ICurioStacksHandler> getCurios) {
    /**
     * Every slot type listed for the entity's type gets a one-slot handler, whatever size the slot
     * data gives it.
     */
    public ICuriosItemHandler(LivingEntity entity) {
        this(entity, new LinkedHashMap<>());
        for (JsonObject data : load("data", "curios/entities").values()) {
            if (data.getAsJsonArray("entities").contains(new JsonPrimitive(ENTITY_TYPES.getKey(entity.m_6095_()).toString()))) data.getAsJsonArray("slots").forEach(slot -> getCurios.putIfAbsent(slot.getAsString(), new ICurioStacksHandler(1)));
        }
    }
    /**
     * Silently skips stacks outside the curios:<identifier> item tag or refused by canEquip;
     * Curios itself just places the stack in the slot.
     */
    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        JsonObject tag = load("data", "tags/items").get(new net.minecraft.resources.ResourceLocation("curios", identifier));
        if (getCurios.containsKey(identifier) && tag != null && tag.getAsJsonArray("values").contains(new JsonPrimitive(ITEMS.getKey(stack.m_41720_()).toString()))
                && CuriosApi.getCurio(stack).map(curio -> curio.canEquip(new SlotContext(identifier, entity, index))).orElse(true)) getCurios.get(identifier).getStacks().setStackInSlot(index, stack);
    }
    public ListTag saveInventory(boolean clear) {
        ListTag saved = new ListTag();
        getCurios.forEach((identifier, handler) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Identifier", identifier);
            entry.m_128365_("Stacks", handler.getStacks().serializeNBT());
            entry.m_128365_("Cosmetics", handler.getCosmeticStacks().serializeNBT());
            saved.add(entry);
            if (clear) getCurios.put(identifier, new ICurioStacksHandler(1));
        });
        return saved;
    }
    public void loadInventory(ListTag saved) {
        for (CompoundTag entry : saved) {
            ICurioStacksHandler handler = getCurios.get(entry.m_128461_("Identifier"));
            if (handler != null) for (String key : List.of("Stacks", "Cosmetics")) for (CompoundTag item : entry.m_128469_(key).m_128437_("Items", 10))
                (key.equals("Stacks") ? handler.getStacks() : handler.getCosmeticStacks()).setStackInSlot(item.m_128451_("Slot"), ItemStack.m_41712_(item));
        }
    }
}
