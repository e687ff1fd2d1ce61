// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) { super(properties); this.material = material; this.type = type; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        var id = java.util.UUID.nameUUIDFromBytes(type.name().getBytes());
        // Adds knockback resistance even at zero, unlike Minecraft, and the id hashes the type
        // name rather than using a fixed per-type id.
        return slot != EquipmentSlot.values()[5 - type.ordinal()] ? super.m_7167_(slot) : ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7366_(type), ADDITION),
                Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), ADDITION), Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", material.m_6649_(), ADDITION));
    }
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS } // for HEAD, CHEST, LEGS, FEET
}
