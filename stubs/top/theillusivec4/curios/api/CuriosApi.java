// Stand-in for the Curios API's CuriosApi.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import top.theillusivec4.curios.api.type.capability.*;

public final class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();
    /**
     * Always yields an inventory, made on first use per entity; Curios gives empty for entities
     * lacking the curios capability.
     */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) { return Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new)); }
    public static net.minecraftforge.common.capabilities.ICapabilityProvider createCurioProvider(ICurio curio) { return () -> curio; }
    public static Optional<ICurio> getCurio(ItemStack stack) { return stack.getCapability() instanceof ICurio curio ? Optional.of(curio) : Optional.empty(); }
    public static CuriosApi getCuriosHelper() { return new CuriosApi(); }
    public Optional<SlotContext> findEquippedCurio(Item item, LivingEntity entity) {
        for (var slots : getCuriosInventory(entity).orElseThrow().getCurios().entrySet()) {
            for (int i = 0; i < slots.getValue().getStacks().getSlots(); i++) if (slots.getValue().getStacks().getStackInSlot(i).m_150930_(item)) return Optional.of(new SlotContext(slots.getKey(), entity, i));
        }
        return Optional.empty();
    }
}
