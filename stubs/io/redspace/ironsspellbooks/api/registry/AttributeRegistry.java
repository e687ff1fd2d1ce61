// Stand-in for Iron's Spellbooks' AttributeRegistry.
package io.redspace.ironsspellbooks.api.registry;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.*;

public final class AttributeRegistry {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "irons_spellbooks");
    public static final RegistryObject<Attribute> MAX_MANA = register("max_mana", 100), SPELL_POWER = register("spell_power", 1), SPELL_RESIST = register("spell_resist", 1), COOLDOWN_REDUCTION = register("cooldown_reduction", 1);
    private static RegistryObject<Attribute> register(String id, double base) { return ATTRIBUTES.register(id, () -> new RangedAttribute("attribute.irons_spellbooks." + id, base, 0, 1e6)); }
}
