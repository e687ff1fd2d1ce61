// Stand-in for Minecraft's Monster.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class Monster extends LivingEntity {
    public Monster(EntityType<? extends Monster> type, net.minecraft.world.level.Level level) { super(type, level); }
    /**
     * Only two attributes here, while Minecraft's monster defaults include more, such as follow
     * range.
     */
    public static AttributeSupplier.Builder m_33035_() { return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22281_); }
}
