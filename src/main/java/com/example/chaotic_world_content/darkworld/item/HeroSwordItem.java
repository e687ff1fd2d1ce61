/*
 * Tracks a sword that grows with use: the damage is stored in the stack's tag under DAMAGE_TAG,
 * and kills, bonus hearts and bonus health are all computed from that one number rather than
 * stored. addKill raises the stored damage. getAttributeModifiers turns it into main-hand attack
 * damage and extra max health, and the tooltip shows the same derived values. The first player
 * whose inventory ticks an unbound stack, when level.f_46443_ is false, becomes the owner, with
 * the UUID and a display name kept together in the tag.
 */
package com.example.chaotic_world_content.darkworld.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public final class HeroSwordItem extends SwordItem {
    /**
     * Tag keys are shared by the getters, bindToPlayer and the tooltip; renaming one would leave
     * values already saved on existing stacks unread.
     */
    public static final String DAMAGE_TAG = "HeroDamage";
    public static final String OWNER_TAG = "HeroOwner";
    public static final String OWNER_NAME_TAG = "HeroOwnerName";

    public static final float STARTING_DAMAGE = 1.0F;
    public static final float MAX_DAMAGE = 999.0F;
    public static final int MAX_HEALTH = 99;
    /**
     * Fixed, so the health modifier carries the same UUID on every call to getAttributeModifiers.
     */
    private static final UUID BONUS_HEALTH_UUID = UUID.fromString("5d1f3c0e-8a2b-4f6e-9c7d-2b4a6e8f0a11");

    public HeroSwordItem(Tier tier, int baseDamage, float attackSpeed, Item.Properties properties) {
        super(tier, baseDamage, attackSpeed, properties);
    }

    /**
     * A missing tag or missing key yields STARTING_DAMAGE, so a fresh stack reads as 1.0 damage
     * and zero kills; a stored value is passed to Mth.m_14036_ with STARTING_DAMAGE and MAX_DAMAGE
     * as its bounds.
     */
    public static float getHeroDamage(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(DAMAGE_TAG)) {
            return STARTING_DAMAGE;
        }
        return Mth.m_14036_(tag.m_128457_(DAMAGE_TAG), STARTING_DAMAGE, MAX_DAMAGE);
    }

    /**
     * Example: a stored 6.0 gives (5.0 * 2) + 0.001 = 10.001, so 10 kills. The 0.001 keeps a float
     * result just under a whole number from losing a kill, and Math.max holds the count at zero or
     * above.
     */
    public static int getKills(ItemStack stack) {
        // Each kill adds 0.5 damage, so the kill count is derived from the stored damage
        return Math.max(0, Mth.m_14143_((getHeroDamage(stack) - STARTING_DAMAGE) * 2.0F + 0.001F));
    }

    /**
     * One bonus heart per 10 kills by integer division, capped at MAX_HEALTH: 25 kills give 2
     * hearts, and the 999 damage ceiling (1996 kills) would give 199, cut to 99.
     */
    public static int getBonusHearts(ItemStack stack) {
        return Math.min(MAX_HEALTH, getKills(stack) / 10);
    }

    /**
     * Converts hearts to health points at two per heart; this is the value the max-health modifier
     * adds and the tooltip halves back for display.
     */
    public static int getBonusHealth(ItemStack stack) {
        return getBonusHearts(stack) * 2;
    }

    public static boolean isBound(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128403_(OWNER_TAG);
    }

    /**
     * Short-circuits on isBound, so an unbound stack returns false before the owner value is read.
     */
    public static boolean isBoundTo(ItemStack stack, UUID playerUUID) {
        return isBound(stack) && playerUUID.equals(stack.m_41783_().m_128342_(OWNER_TAG));
    }

    /**
     * Only fills keys that are absent: existing damage is kept, and once OWNER_TAG is set a later
     * call never changes the owner. The name is stored alongside the UUID so the tooltip can show
     * it without a lookup.
     */
    public static void bindToPlayer(ItemStack stack, Player player) {
        CompoundTag tag = stack.m_41784_();
        if (!tag.m_128441_(DAMAGE_TAG)) {
            tag.m_128350_(DAMAGE_TAG, STARTING_DAMAGE);
        }
        if (!tag.m_128403_(OWNER_TAG)) {
            tag.m_128362_(OWNER_TAG, player.m_20148_());
            tag.m_128359_(OWNER_NAME_TAG, player.m_36316_().getName());
        }
    }

    /**
     * Each kill adds 0.5, capped at MAX_DAMAGE, and writes the result back; for example 998.8
     * becomes 999.0, and further calls keep 999.0. The new damage is returned to the caller.
     */
    public static float addKill(ItemStack stack) {
        float newDamage = Math.min(MAX_DAMAGE, getHeroDamage(stack) + 0.5F);
        stack.m_41784_().m_128350_(DAMAGE_TAG, newDamage);
        return newDamage;
    }

    // In the main hand the stored damage replaces the tier's attack damage; the bonus health adds to max health.
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getAttributeModifiers(slot, stack);
        }
        // The map is built fresh instead of merged with the parent's, so the attack-speed entry is
        // copied from the first modifier the parent lists under Attributes.f_22283_ for this slot.
        return ImmutableMultimap.of(
                Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", getHeroDamage(stack), AttributeModifier.Operation.ADDITION),
                Attributes.f_22283_, super.m_7167_(slot).get(Attributes.f_22283_).iterator().next(),
                Attributes.f_22276_, new AttributeModifier(BONUS_HEALTH_UUID, "Hero Sword health", getBonusHealth(stack), AttributeModifier.Operation.ADDITION));
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        super.m_6883_(stack, level, entity, slotId, selected);
        // Binding happens only when level.f_46443_ is false, the holder is a Player and the stack
        // has no owner yet, so an owned sword passed to someone else stays with its first owner.
        if (!level.f_46443_ && entity instanceof Player player && !isBound(stack)) {
            bindToPlayer(stack, player);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);

        // Locale.ROOT keeps the decimal point a dot regardless of the player's locale; one decimal
        // shows half-step damage such as 3.5.
        tooltip.add(Component.m_237110_(
                "tooltip.bielgg_spells.hero_sword.damage",
                String.format(Locale.ROOT, "%.1f", getHeroDamage(stack))
        ).m_130940_(ChatFormatting.GOLD));

        // The second argument shows bonus hearts, recovered as bonus health / 2.0; for example 10
        // kills give 2 health, shown as 1.0.
        tooltip.add(Component.m_237110_(
                "tooltip.bielgg_spells.hero_sword.kills",
                getKills(stack),
                String.format(Locale.ROOT, "%.1f", getBonusHealth(stack) / 2.0F)
        ).m_130940_(ChatFormatting.YELLOW));

        tooltip.add(Component.m_237115_("tooltip.bielgg_spells.hero_sword.methods").m_130940_(ChatFormatting.GRAY));

        // The owner line reads the stored name, not the UUID.
        if (isBound(stack)) {
            String owner = stack.m_41783_().m_128461_(OWNER_NAME_TAG);
            tooltip.add(Component.m_237110_("tooltip.bielgg_spells.hero_sword.owner", owner).m_130940_(ChatFormatting.AQUA));
        } else {
            tooltip.add(Component.m_237115_("tooltip.bielgg_spells.hero_sword.unbound").m_130940_(ChatFormatting.GRAY));
        }

        tooltip.add(
                Component.m_237115_("tooltip.bielgg_spells.hero_sword.path")
                        .m_130944_(ChatFormatting.DARK_PURPLE, ChatFormatting.ITALIC)
        );

        // Literal text rather than a translation key, so it is not localized.
        tooltip.add(
                Component.m_237113_("Model made by: ")
                        .m_130940_(ChatFormatting.GRAY)
                        .m_7220_(Component.m_237113_("Moss Lantern").m_130940_(ChatFormatting.YELLOW))
        );
    }
}
