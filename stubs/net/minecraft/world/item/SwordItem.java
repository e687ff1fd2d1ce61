// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import com.google.common.collect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION;

public class SwordItem extends Item {
    private final float attackDamage, attackSpeed;
    public SwordItem(Tier tier, int baseDamage, float attackSpeed, Properties properties) { super(properties); this.attackDamage = baseDamage + tier.m_6631_(); this.attackSpeed = attackSpeed; }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot != EquipmentSlot.MAINHAND ? super.m_7167_(slot) : ImmutableMultimap.of(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, ADDITION), Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, ADDITION));
    }
}
