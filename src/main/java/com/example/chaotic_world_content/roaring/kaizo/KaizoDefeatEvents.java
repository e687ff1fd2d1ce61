/*
 * Ends a knight fight, or a snowgrave return, by killing the player through a custom damage type
 * and past any immunity. In the swoon case it first gives loot and saves the inventory and curios
 * so they can be put back on the respawned player. completeFight and forceSnowgraveReturnDeath
 * each set a persistent-data marker, register a PendingKill and deal the lethal damage. The death
 * and drops handlers recognise these deaths by marker or damage type, and a server-tick handler
 * repeats the kill while the marker stays set. On a death clone the handler consumes all three
 * maps for the original UUID and clears the markers.
 */
package com.example.chaotic_world_content.roaring.kaizo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;

public final class KaizoDefeatEvents {
    /**
     * Damage types that tag the two forced deaths; isSwoonDeath and isForcedDeath test incoming
     * sources against these keys.
     */
    private static final ResourceKey<DamageType> SWOON_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("bielgg_spells", "kaizo_swoon"));
    private static final ResourceKey<DamageType> SNOWGRAVE_RETURN_DAMAGE = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("bielgg_spells", "kaizo_snowgrave_return"));
    /**
     * Keyed by player UUID and written in completeFight; restoreSwoonInventory and cleanupOnLogout
     * remove the entries.
     */
    private static final Map<UUID, ListTag> PRESERVED_INVENTORIES = new ConcurrentHashMap<>();
    private static final Map<UUID, ListTag> PRESERVED_CURIOS = new ConcurrentHashMap<>();
    private static final Map<UUID, PendingKill> PENDING_KILLS = new ConcurrentHashMap<>();
    /**
     * Persistent-data flags that let the handlers spot a forced death even when the killing source
     * is a different one.
     */
    private static final String MARKER = "BielGGKaizoSwoonDeath";
    private static final String SNOWGRAVE_MARKER = "BielGGKaizoSnowgraveReturnDeath";

    private KaizoDefeatEvents() {
    }

    /**
     * Loot is granted before the inventory is saved, so the loot is part of the restored inventory
     * after respawn. The marker and PendingKill are set before the damage lands, so the drop
     * handler and the tick retry already see them.
     */
    public static void completeFight(KaizoKnightEntity knight, ServerPlayer player) {
        grantRoaringKnightPlaceholderLoot(player, knight.m_217043_().m_188501_());

        ListTag inventory = new ListTag();
        // Writes the player inventory into the fresh ListTag, which restoreSwoonInventory later
        // reads back.
        player.m_150109_().m_36026_(inventory);
        PRESERVED_INVENTORIES.put(player.m_20148_(), inventory.m_6426_());
        // Curios state is stored only when the player has a Curios inventory; otherwise the
        // restore skips curios.
        CuriosApi.getCuriosInventory(player).ifPresent(handler -> PRESERVED_CURIOS.put(player.m_20148_(), handler.saveInventory(false).m_6426_()));
        player.getPersistentData().m_128379_(MARKER, true);
        // These resets match the ones forceDeathPastImmunity and enforcePendingKills repeat before
        // each kill.
        player.m_150110_().f_35934_ = false;
        player.m_20331_(false);
        player.f_19802_ = 0;
        player.m_7911_(0.0F);
        player.m_21219_();
        DamageSource source = new DamageSource(player.m_284548_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(SWOON_DAMAGE), knight, knight);
        // Without this entry, a kill that does not take would not be retried at the end of later
        // server ticks.
        PENDING_KILLS.put(player.m_20148_(), new PendingKill(player, source, MARKER));
        player.m_21153_(0.0F);
        player.m_6667_(source);
    }

    /**
     * There is no loot and no saved inventory here, so the Clone handler only clears
     * SNOWGRAVE_MARKER. Drops are not suppressed, because isSwoonDeath checks only MARKER and
     * SWOON_DAMAGE.
     */
    public static void forceSnowgraveReturnDeath(KaizoKnightEntity knight, ServerPlayer player) {
        player.getPersistentData().m_128379_(SNOWGRAVE_MARKER, true);
        player.m_150110_().f_35934_ = false;
        player.m_20331_(false);
        player.f_19802_ = 0;
        player.m_7911_(0.0F);
        player.m_21219_();
        DamageSource source = new DamageSource(player.m_284548_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(SNOWGRAVE_RETURN_DAMAGE), knight, knight);
        PENDING_KILLS.put(player.m_20148_(), new PendingKill(player, source, SNOWGRAVE_MARKER));
        player.m_21153_(0.0F);
        player.m_6667_(source);
    }

    /**
     * knifeRoll comes from the knight's random source; the knife drops when it is below 0.5, so a
     * roll of 0.3 gives one. The living-shadow count is 6 plus a random amount, and a random
     * boolean picks between the two music discs.
     */
    private static void grantRoaringKnightPlaceholderLoot(ServerPlayer player, float knifeRoll) {
        give(player, "bielgg_spells:pure_crystal", 1);
        give(player, "roaring:living_shadow", 6 + player.m_217043_().m_188503_(9));
        if (knifeRoll < 0.5F) {
            give(player, "roaring:black_knife", 1);
        }
        give(player, player.m_217043_().m_188499_() ? "bielgg_spells:music_disc_kaizo" : "bielgg_spells:music_disc_nuzlocke", 1);
    }

    private static void give(ServerPlayer player, String id, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        // An id with no registered item is skipped silently, so a missing item gives nothing
        // instead of failing.
        if (item == null) {
            return;
        }
        player.m_150109_().m_150079_(new ItemStack(item, count));
    }

    /**
     * LOWEST priority with receiveCanceled means this runs after other handlers, even ones that
     * cancelled the death, and un-cancels it for forced deaths.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void forceDeathPastImmunity(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !isForcedDeath(player, event.getSource())) {
            return;
        }
        event.setCanceled(false);
        player.m_150110_().f_35934_ = false;
        player.m_20331_(false);
        player.m_7911_(0.0F);
        player.m_21153_(0.0F);
    }

    /**
     * Clearing the list and cancelling the event keeps the player's items from dropping; they come
     * back through the saved tags.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
    public static void suppressSwoonDrops(LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !isSwoonDeath(player, event.getSource())) {
            return;
        }
        event.getDrops().clear();
        event.setCanceled(true);
    }

    /**
     * This runs on every death respawn, and the pending kill for the original UUID is always
     * dropped here.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void restoreSwoonInventory(PlayerEvent.Clone event) {
        if (!event.isWasDeath() || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        UUID id = event.getOriginal().m_20148_();
        PENDING_KILLS.remove(id);
        ListTag inventory = PRESERVED_INVENTORIES.remove(id);
        ListTag curios = PRESERVED_CURIOS.remove(id);
        // No saved inventory means a snowgrave or unrelated death, so only the snowgrave flag is
        // cleared.
        if (inventory == null) {
            player.getPersistentData().m_128473_(SNOWGRAVE_MARKER);
            return;
        }
        event.getOriginal().reviveCaps();
        var targetInventory = player.m_150109_();
        // The clone inventory is emptied first, so the result equals the saved state instead of a
        // merge.
        targetInventory.m_6211_();
        targetInventory.m_36035_(inventory.m_6426_());
        if (curios != null) {
            // Curios are merged: saved items already sitting in their slot are left out.
            CuriosApi.getCuriosInventory(player).ifPresent(handler -> restoreMissingCurios(handler, curios));
        }
        player.getPersistentData().m_128473_(MARKER);
        event.getOriginal().invalidateCaps();
    }

    /**
     * Each saved entry is a curio slot type found by "Identifier". Entries with a known type have
     * their already-present items filtered out, and entries of unknown types are passed on
     * unfiltered. loadInventory is called only if some entry is left.
     */
    private static void restoreMissingCurios(ICuriosItemHandler handler, ListTag saved) {
        ListTag missing = new ListTag();
        for (int i = 0; i < saved.size(); i++) {
            CompoundTag entry = saved.m_128728_(i).m_6426_();
            ICurioStacksHandler current = handler.getCurios().get(entry.m_128461_("Identifier"));
            if (current != null) {
                filterAlreadyRestored(entry, current, "Stacks");
                filterAlreadyRestored(entry, current, "Cosmetics");
            }
            missing.add(entry);
        }
        if (!missing.isEmpty()) {
            handler.loadInventory(missing);
        }
    }

    // Removes saved items that already occupy their slot so reloading does not duplicate them.
    private static void filterAlreadyRestored(CompoundTag entry, ICurioStacksHandler current, String key) {
        CompoundTag stacksTag = entry.m_128469_(key);
        // Tag types 9 and 10 are NBT list and compound; with no "Items" list there is nothing to
        // filter.
        if (stacksTag.m_128456_() || !stacksTag.m_128425_("Items", 9)) {
            return;
        }
        ListTag items = stacksTag.m_128437_("Items", 10);
        ListTag remaining = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            CompoundTag itemTag = items.m_128728_(i);
            int slot = itemTag.m_128451_("Slot");
            ItemStack savedStack = ItemStack.m_41712_(itemTag);
            ItemStack existing = "Cosmetics".equals(key)
                ? current.getCosmeticStacks().getStackInSlot(slot)
                : current.getStacks().getStackInSlot(slot);
            // An item is kept when its slot is empty or holds a stack that fails the comparison.
            // For example, if slot 0 already has the saved ring and slot 1 is empty, only the slot
            // 1 entry remains.
            if (existing.m_41619_() || !ItemStack.m_41728_(existing, savedStack)) {
                remaining.add(itemTag.m_6426_());
            }
        }
        // Writes the filtered list back into the entry, which restoreMissingCurios then adds to
        // the list it loads.
        stacksTag.m_128365_("Items", remaining);
        entry.m_128365_(key, stacksTag);
    }

    @SubscribeEvent
    public static void cleanupOnLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Saved state is discarded only when neither marker is set; while a marker is set, the map
        // entries stay.
        if (!event.getEntity().getPersistentData().m_128471_(MARKER)
                && !event.getEntity().getPersistentData().m_128471_(SNOWGRAVE_MARKER)) {
            PRESERVED_INVENTORIES.remove(event.getEntity().m_20148_());
            PRESERVED_CURIOS.remove(event.getEntity().m_20148_());
            PENDING_KILLS.remove(event.getEntity().m_20148_());
        }
    }

    @SubscribeEvent
    public static void enforcePendingKills(TickEvent.ServerTickEvent event) {
        // The kill is retried once per tick at END, and the handler returns at once when nothing
        // is pending.
        if (event.phase != TickEvent.Phase.END || PENDING_KILLS.isEmpty()) {
            return;
        }
        // Returning true removes the entry. The player is looked up again by UUID through the
        // server reached from seed. The entry is removed if the lookup gives null, if either
        // player check holds, or if the marker has been cleared; otherwise the kill is reapplied
        // and the entry kept.
        PENDING_KILLS.entrySet().removeIf(entry -> {
            PendingKill pending = entry.getValue();
            ServerPlayer current = pending.seed.m_284548_().m_7654_().m_6846_().m_11259_(entry.getKey());
            if (current == null || current.m_213877_() || current.m_21224_() || !current.getPersistentData().m_128471_(pending.marker)) {
                return true;
            }
            current.m_150110_().f_35934_ = false;
            current.m_20331_(false);
            current.f_19802_ = 0;
            current.m_7911_(0.0F);
            current.m_21153_(0.0F);
            current.m_6667_(pending.source);
            return false;
        });
    }

    private static boolean isSwoonDeath(ServerPlayer player, DamageSource source) {
        return player.getPersistentData().m_128471_(MARKER) || source.m_276093_(SWOON_DAMAGE);
    }

    /**
     * A null-safe entry point that other code uses to decide whether a drop redirect applies to
     * this death.
     */
    public static boolean shouldSuppressDarkWorldDropRedirect(ServerPlayer player, DamageSource source) {
        return player != null && isSwoonDeath(player, source);
    }

    /**
     * Covers both kinds of forced death, by marker or by damage type.
     */
    private static boolean isForcedDeath(ServerPlayer player, DamageSource source) {
        return isSwoonDeath(player, source)
                || player.getPersistentData().m_128471_(SNOWGRAVE_MARKER)
                || source.m_276093_(SNOWGRAVE_RETURN_DAMAGE);
    }

    /**
     * seed is used only to reach the server player list; marker names the flag that must still be
     * set for the kill to be repeated.
     */
    private static final class PendingKill {
        private final ServerPlayer seed;
        private final DamageSource source;
        private final String marker;

        private PendingKill(ServerPlayer seed, DamageSource source, String marker) {
            this.seed = seed;
            this.source = source;
            this.marker = marker;
        }
    }
}
