/*
 * A chest armor item that can also be worn in the Curios "body" slot and grants armor plus mana
 * and spell attribute modifiers. It is never damageable and carries a one-slot spell container.
 * Both wear paths build their magic bonuses from magicModifiers, and the Curios path adds the
 * armor values separately. The spell container is created lazily from the default instance, the
 * inventory tick and the tooltip.
 */
package com.example.chaotic_world_content.spamton;

import com.example.chaotic_world_content.roaring.ShadowMagicRegistry;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.IPresetSpellContainer;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public final class NeoBodyItem extends ArmorItem implements IPresetSpellContainer, ICurioItem {
    /**
     * A fixed UUID per magic modifier gives each bonus the same identity every time it is built.
     */
    private static final UUID MANA = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3101");
    private static final UUID SHADOW = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3102");
    private static final UUID UNSTABLE = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3103");
    private static final UUID SPELL = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3104");
    private static final UUID RESIST = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3105");
    private static final UUID COOLDOWN = UUID.fromString("065bb051-b9d2-42de-971b-792a36dc3106");

    public NeoBodyItem(Properties properties) { super(NeoBodyArmorMaterial.INSTANCE, ArmorItem.Type.CHESTPLATE, properties); }
    /**
     * True if the chest slot holds the item or Curios finds it equipped in any slot.
     */
    public static boolean isEquipped(LivingEntity entity) { return entity.m_6844_(EquipmentSlot.CHEST).m_150930_(SpamtonNeoRegistry.NEO_BODY.get()) || CuriosApi.getCuriosHelper().findEquippedCurio(SpamtonNeoRegistry.NEO_BODY.get(), entity).isPresent(); }
    /**
     * When worn as chest armor it is always visible. Otherwise the first "body" curio slot holding
     * the item decides, and it shows only if the render list has an entry at that index set to
     * TRUE. For example, the item at index 1 with renders [true] gives false. A missing body slot
     * or item also gives false.
     */
    public static boolean isRenderVisible(LivingEntity entity) {
        if (entity.m_6844_(EquipmentSlot.CHEST).m_150930_(SpamtonNeoRegistry.NEO_BODY.get())) return true;
        var visibleRenders = CuriosApi.getCuriosInventory(entity).map(inventory -> {
            var body = inventory.getCurios().get("body");
            if (body == null) return null;
            var renders = body.getRenders();
            var stacks = body.getStacks();
            for (int index = 0; index < stacks.getSlots(); ++index) if (stacks.getStackInSlot(index).m_150930_(SpamtonNeoRegistry.NEO_BODY.get())) return renders.size() > index && Boolean.TRUE.equals(renders.get(index));
            return null;
        }).orElse(null);
        return Boolean.TRUE.equals(visibleRenders);
    }

    /**
     * Both overrides report the item as not damageable.
     */
    @Override public boolean isDamageable(ItemStack stack) { return false; }
    public boolean m_41465_() { return false; }
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Only the chest slot gets the magic bonuses; other slots fall back to the plain armor
        // behaviour.
        if (slot != EquipmentSlot.CHEST) return super.m_7167_(slot);
        return magicModifiers(true);
    }
    /**
     * includeArmor is false on the Curios path, which adds armor under its own UUID, so armor is
     * not counted twice.
     */
    private Multimap<Attribute, AttributeModifier> magicModifiers(boolean includeArmor) {
        var out = ImmutableMultimap.<Attribute, AttributeModifier>builder();
        if (includeArmor) out.putAll(super.m_7167_(EquipmentSlot.CHEST));
        // Mana is a flat +1000. The other bonuses use MULTIPLY_BASE: spell power 0.3 turns a base
        // of 1.0 into 1.3, and resist 5 turns it into 6.
        out.put(AttributeRegistry.MAX_MANA.get(), modifier(MANA, "NEO Body Mana", 1000, AttributeModifier.Operation.ADDITION));
        // The shadow bonus is added only when that registry object exists and is present.
        if (ShadowMagicRegistry.SHADOW_SPELL_POWER != null && ShadowMagicRegistry.SHADOW_SPELL_POWER.isPresent()) out.put(ShadowMagicRegistry.SHADOW_SPELL_POWER.get(), modifier(SHADOW, "NEO Body Shadow Power", 0.65, AttributeModifier.Operation.MULTIPLY_BASE));
        out.put(ShadowMagicRegistry.UNSTABLE_SPELL_POWER.get(), modifier(UNSTABLE, "NEO Body Unstable Power", 0.8, AttributeModifier.Operation.MULTIPLY_BASE));
        out.put(AttributeRegistry.SPELL_POWER.get(), modifier(SPELL, "NEO Body Spell Power", 0.3, AttributeModifier.Operation.MULTIPLY_BASE));
        out.put(AttributeRegistry.SPELL_RESIST.get(), modifier(RESIST, "NEO Body Spell Resist", 5, AttributeModifier.Operation.MULTIPLY_BASE));
        out.put(AttributeRegistry.COOLDOWN_REDUCTION.get(), modifier(COOLDOWN, "NEO Body Cooldown", 0.2, AttributeModifier.Operation.MULTIPLY_BASE));
        return out.build();
    }
    @Nullable
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return CuriosApi.createCurioProvider(new ICurio() {
            @Override public ItemStack getStack() { return stack; }
            // Every other Curios slot type is refused.
            @Override public boolean canEquip(SlotContext context) { return "body".equals(context.identifier()); }
            // Includes the armor values so Curios wear matches the chest slot, under the slot's own
            // UUID so a chestplate's are kept. Any other slot gives no modifiers.
            @Override public Multimap<Attribute, AttributeModifier> getAttributeModifiers(SlotContext context, UUID uuid) {
                if (!canEquip(context)) return ImmutableMultimap.of();
                var out = ImmutableMultimap.<Attribute, AttributeModifier>builder();
                NeoBodyItem.super.m_7167_(EquipmentSlot.CHEST).forEach((attribute, armor) -> out.put(attribute, modifier(uuid, armor.m_22214_(), armor.m_22218_(), armor.m_22217_())));
                // Magic bonuses are added without armor, since the loop above has already added
                // it.
                return out.putAll(magicModifiers(false)).build();
            }
        });
    }
    /**
     * The default stack already carries a spell container.
     */
    @Override public ItemStack m_7968_() { var stack = super.m_7968_(); initializeSpellContainer(stack); return stack; }
    @Override
    public void initializeSpellContainer(@Nullable ItemStack stack) {
        // Returns early for null, empty or foreign stacks, or stacks that already hold a
        // container, so an existing container is never replaced.
        if (stack == null || stack.m_41619_() || stack.m_41720_() != this || ISpellContainer.isSpellContainer(stack)) return;
        ISpellContainer.create(1, true, true).save(stack);
    }
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        super.m_6883_(stack, level, entity, slot, selected);
        // Stacks made outside the default path get their container the first time they are ticked
        // in an inventory.
        initializeSpellContainer(stack);
    }
    private static AttributeModifier modifier(UUID id, String name, double amount, AttributeModifier.Operation operation) { return new AttributeModifier(id, name, amount, operation); }
    /**
     * The same texture is used whatever the slot or layer type.
     */
    @Override public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return "bielgg_spells:textures/models/armor/neo_body_layer_1.png"; }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Initializing here also gives a spell container to stacks that are only being displayed.
        initializeSpellContainer(stack);
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.slot").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.magic").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.defense").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.pipis").m_130940_(ChatFormatting.YELLOW));
        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.neo_body.visual").m_130940_(ChatFormatting.DARK_GREEN));
    }
}
