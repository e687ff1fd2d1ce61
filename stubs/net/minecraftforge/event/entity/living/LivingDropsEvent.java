// Stand-in for Forge's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;

public class LivingDropsEvent extends LivingEvent {
    private final DamageSource source;
    /**
     * Stacks here, while Forge's event holds item entities.
     */
    private final Collection<ItemStack> drops;
    public LivingDropsEvent(net.minecraft.world.entity.LivingEntity entity, DamageSource source, Collection<ItemStack> drops) { super(entity); this.source = source; this.drops = drops; }
    public DamageSource getSource() { return source; }
    public Collection<ItemStack> getDrops() { return drops; }
}
