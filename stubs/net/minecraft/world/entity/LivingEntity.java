// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.*;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class LivingEntity extends Entity {
    protected boolean f_20890_;
    private float health = 20;
    public LivingEntity(EntityType<?> type, net.minecraft.world.level.Level level) { super(type, level); }
    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }
    /**
     * Unclamped here, unlike Minecraft, which holds health between zero and the maximum.
     */
    public void m_21153_(float health) { this.health = health; }
    public boolean m_21224_() { return health <= 0; }
    public void m_7911_(float amount) { }
    public boolean m_21219_() { return false; }
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        if (EVENT_BUS.post(new LivingDeathEvent(this, source)) || f_20890_) return;
        f_20890_ = true;
        List<ItemStack> drops = new ArrayList<>();
        // Player inventory always drops here, while Minecraft keeps it when the keepInventory rule
        // is on.
        if (this instanceof net.minecraft.world.entity.player.Player player) { player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).forEach(drops::add); player.m_150109_().m_6211_(); }
        if (!EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) m_9236_().drops.addAll(drops);
    }
}
