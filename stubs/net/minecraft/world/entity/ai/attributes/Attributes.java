// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024), f_22278_ = new RangedAttribute("attribute.name.generic.knockback_resistance", 0, 0, 1),
            f_22281_ = new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048), f_22283_ = new RangedAttribute("attribute.name.generic.attack_speed", 4, 0, 1024),
            f_22284_ = new RangedAttribute("attribute.name.generic.armor", 0, 0, 30), f_22285_ = new RangedAttribute("attribute.name.generic.armor_toughness", 0, 0, 20);
}
