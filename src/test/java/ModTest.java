/*
 * Plays the example scene once before all tests, capturing everything main prints into scene. A
 * lowest-priority listener that also receives canceled events can cancel one player death when
 * healOnce is set. Each test gets a fresh MinecraftServer and a newly joined Steve, after the mods
 * are started again with roaring.
 */
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;
import static org.junit.jupiter.api.Assertions.*;

import com.example.chaotic_world_content.mixin.BielGGSpellsMixinPlugin;
import com.example.chaotic_world_content.roaring.kaizo.*;
import com.example.chaotic_world_content.spamton.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.*;
import org.objectweb.asm.tree.*;
import top.theillusivec4.curios.api.*;

/** The example's scene for each job, then the other paths. */
class ModTest {
    /**
     * Shared by all tests; it is filled once in playScene.
     */
    static String scene;
    /**
     * Set by the swoon test; the listener clears it after the first player death it cancels, so
     * only one death is stopped.
     */
    static boolean healOnce;
    final MinecraftServer server = new MinecraftServer();
    ServerPlayer steve;

    @BeforeAll static void playScene() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        ExampleHost.main(new String[] {"roaring"});
        System.setOut(out);
        scene = printed.toString();
        // LOWEST makes it run after the other listeners, and true delivers events that are already
        // canceled.
        EVENT_BUS.addListener(net.minecraftforge.eventbus.api.EventPriority.LOWEST, true, net.minecraftforge.event.entity.living.LivingDeathEvent.class, event -> {
            if (healOnce && event.getEntity() instanceof ServerPlayer) { healOnce = false; event.getEntity().m_21153_(20); event.setCanceled(true); }
        });
    }

    @BeforeEach void start() throws Exception {
        ExampleHost.start("roaring");
        steve = ExampleHost.join(server, "Steve");
    }

    @Test void sceneJobs() {
        // The recipe line shows four of the nine sample recipes kept. Kills: 2 comes from the two
        // kills in main. The respawn line shows the sword and the body curio surviving Steve's
        // death.
        for (String seen : List.of("applied\nrecipes left: [roaring:shadow_echo, bielgg_spells:delta_rune, bielgg_spells:hero_sword, bielgg_spells:thorn_ring]", "[Damage: 2.0, Kills: 2 (hearts: 0.0), ",
                "Owner: Steve", "[Weapon modifier ADDITION 2.0, ", "health ADDITION 0.0", "worn: true, shown: true, [Chest or body slot, ", "Shadow Power MULTIPLY_BASE 0.65",
                "Steve dead: true, drops: []\nrespawned with [1 bielgg_spells:hero_sword, ", "body curio: 1 bielgg_spells:neo_body")) {
            assertTrue(scene.contains(seen), seen);
        }
    }

    /**
     * The owner class has only getOwner returning UUID, so getSummoner with the same descriptor is
     * expected as the second method.
     */
    @Test void preApplyGivesGetSummoner() {
        ClassNode owner = new ClassNode();
        owner.methods.add(new MethodNode(1, "getOwner", "()Ljava/util/UUID;", null, null));
        new BielGGSpellsMixinPlugin().preApply("", owner, "x.ias_spellbooks.SummonOwnerGoalsCompatMixin", null);
        assertEquals("getSummoner()Ljava/util/UUID;", owner.methods.get(1).name + owner.methods.get(1).desc);
    }

    @Test void wickedBoneRingThenContentDisabled(@org.junit.jupiter.api.io.TempDir Path gameDir) throws Exception {
        var merged = ExampleHost.applyMixins();
        // The property is cleared at the end so later tests don't see it.
        System.setProperty("gameDir", gameDir.toString());
        Path config = Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(config.resolve("bielgg_spells-lightweight.properties"), "useWickedBoneRing=true");
        // Only B's item changes to the wicked bone ring; its count and the A list stay as in
        // sampleRecipes.
        assertEquals("{\"B\":{\"item\":\"irons_spellbooks:wicked_bone_ring\",\"count\":1},\"A\":[{\"item\":\"bielgg_spells:bone_ring\"}]}",
                ExampleHost.reload(merged, ExampleHost.sampleRecipes()).get(new ResourceLocation("bielgg_spells:thorn_ring")).getAsJsonObject().get("key").toString());
        Files.writeString(config.resolve("bielgg_spells-experience.properties"), "contentEnabled=false");
        // With content disabled, eight of the nine sample recipes remain, compared with four under
        // the default config.
        assertEquals(8, ExampleHost.reload(merged, ExampleHost.sampleRecipes()).size());
        System.clearProperty("gameDir");
    }

    @Test void neoBodyInTheChestSlot() {
        NeoBodyItem item = (NeoBodyItem) SpamtonNeoRegistry.NEO_BODY.get();
        ItemStack worn = new ItemStack(item);
        steve.m_8061_(EquipmentSlot.CHEST, worn);
        server.m_5705_(() -> true);
        assertTrue(NeoBodyItem.isEquipped(steve) && NeoBodyItem.isRenderVisible(steve) && item.m_7167_(EquipmentSlot.LEGS).isEmpty());
        // A chest piece is expected to carry nine modifiers, and the stack's ISB_Spells tag is
        // expected to have maxSpells set to 1.
        assertEquals(List.of(9, 1), List.of(item.m_7167_(EquipmentSlot.CHEST).size(), worn.m_41783_().m_128469_("ISB_Spells").m_128451_("maxSpells")));
        UUID slot = UUID.randomUUID();
        // The curio modifier is expected to take the UUID passed in as its m_22209_.
        assertEquals(slot, CuriosApi.getCurio(worn).orElseThrow().getAttributeModifiers(new SlotContext("body", steve, 0), slot).values().iterator().next().m_22209_());
    }

    /**
     * The first knight kill lets the listener cancel Steve's death, so the redirect stays
     * suppressed while he is alive. The next server task kills him. After he leaves and a new
     * player with his profile joins and respawns, items are kept and suppression is off. The
     * snowgrave death then drops everything.
     */
    @Test void swoonRetriedKeptOverLogoutThenSnowgrave() {
        var knight = KaizoRegistry.KAIZO_KNIGHT.get();
        healOnce = true;
        knight.m_20615_(server.m_129783_()).m_6667_(ExampleHost.playerAttack(steve));
        assertTrue(KaizoDefeatEvents.shouldSuppressDarkWorldDropRedirect(steve, ExampleHost.playerAttack(steve)) && !steve.m_21224_());
        server.m_5705_(() -> true);
        assertTrue(steve.m_21224_());
        server.m_6846_().m_11286_(steve);
        ServerPlayer back = new ServerPlayer(server.m_129783_(), steve.m_36316_());
        server.m_6846_().m_11261_(back);
        back = server.m_6846_().m_11236_(back, false);
        assertFalse(back.m_150109_().items.stream().allMatch(ItemStack::m_41619_) || KaizoDefeatEvents.shouldSuppressDarkWorldDropRedirect(back, ExampleHost.playerAttack(back)));
        KaizoDefeatEvents.forceSnowgraveReturnDeath(knight.m_20615_(server.m_129783_()), back);
        assertTrue(back.m_21224_() && !server.m_129783_().drops.isEmpty());
        assertTrue(server.m_6846_().m_11236_(back, false).m_150109_().items.stream().allMatch(ItemStack::m_41619_));
    }
}
