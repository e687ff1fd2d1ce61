// Stand-in for the Curios API's ICurio.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.entity.ai.attributes.*;
import top.theillusivec4.curios.api.SlotContext;

public interface ICurio {
    net.minecraft.world.item.ItemStack getStack();
    /**
     * Abstract here, whereas Curios gives canEquip a default returning true.
     */
    boolean canEquip(SlotContext context);
    com.google.common.collect.Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, java.util.UUID uuid);
}
