// The host's part on the stand-ins: starts the mod, plays Mixin, then a short scene on the server.
import com.example.chaotic_world_content.BielGGSpells;
import com.example.chaotic_world_content.darkworld.DarkWorldRegistry;
import com.example.chaotic_world_content.roaring.kaizo.KaizoRegistry;
import com.example.chaotic_world_content.spamton.*;
import com.google.gson.*;
import java.util.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.registries.ForgeRegistries;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.refmap.ReferenceMapper;
import org.spongepowered.asm.util.Annotations;
import top.theillusivec4.curios.api.*;

public final class ExampleHost {
    /**
     * Runs the scene in order: start the mods, merge the mixins and filter the sample recipes,
     * then on a fresh server Steve kills two f_20501_ entities, wears the NEO Body as a body
     * curio, kills a Kaizo Knight and is respawned. ModTest.sceneJobs checks pieces of what is
     * printed.
     */
    public static void main(String[] args) throws Exception {
        start(args);
        // applyMixins must run first because reload looks up the merged RecipeManager by name;
        // with default config the scene expects four of the nine sample recipes to be left.
        Map<ResourceLocation, JsonElement> recipes = reload(applyMixins(), sampleRecipes());
        System.out.println("recipes left: " + recipes.keySet());
        MinecraftServer server = new MinecraftServer();
        ServerPlayer steve = join(server, "Steve");
        ItemStack sword = new ItemStack(DarkWorldRegistry.HERO_SWORD.get()), body = new ItemStack(SpamtonNeoRegistry.NEO_BODY.get());
        steve.m_150109_().m_6836_(0, sword);
        server.m_5705_(() -> true);
        // Steve is both entity of each source, so each death passes HeroSwordEvents.countKill and
        // the tooltip is expected to read Kills: 2.
        for (int kill = 0; kill < 2; kill++) EntityType.f_20501_.m_20615_(server.m_129783_()).m_6667_(playerAttack(steve));
        System.out.println("Hero Sword: " + tooltip(sword) + "\n  main hand: " + sword.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, sword).values());
        CuriosApi.getCuriosInventory(steve).orElseThrow().setEquippedCurio("body", 0, body);
        System.out.println("NEO Body worn: " + NeoBodyItem.isEquipped(steve) + ", shown: " + NeoBodyItem.isRenderVisible(steve) + ", " + tooltip(body)
                + "\n  body curio: " + CuriosApi.getCurio(body).orElseThrow().getAttributeModifiers(new SlotContext("body", steve, 0), null).values());
        KaizoRegistry.KAIZO_KNIGHT.get().m_20615_(server.m_129783_()).m_6667_(playerAttack(steve));
        System.out.println("Kaizo Knight killed; Steve dead: " + steve.m_21224_() + ", drops: " + server.m_129783_().drops);
        // The scene expects the returned player to hold the Hero Sword again and to have the NEO
        // Body back in its body curio slot.
        ServerPlayer respawned = server.m_6846_().m_11236_(steve, false);
        System.out.println("respawned with " + respawned.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList()
                + ", body curio: " + CuriosApi.getCuriosInventory(respawned).orElseThrow().getCurios().get("body").getStacks().getStackInSlot(0));
    }

    /**
     * Collects tooltip lines with a null level and renders each through Component.getString, which
     * resolves translation keys.
     */
    static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.f_256752_);
        return lines.stream().map(Component::getString).toList();
    }

    // An installed roaring registers its loot items.
    static void start(String... otherMods) throws ReflectiveOperationException {
        net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.load(BielGGSpells.class, otherMods);
        // The roaring items exist only when roaring is among the arguments; ModTest passes it,
        // while main passes its command-line arguments.
        if (List.of(otherMods).contains("roaring")) for (String id : List.of("living_shadow", "black_knife")) ForgeRegistries.ITEMS.register(new ResourceLocation("roaring", id), new Item(new Item.Properties()));
    }

    static ServerPlayer join(MinecraftServer server, String name) {
        // Each call uses a fresh random UUID, so two joins with the same name give two distinct
        // players.
        ServerPlayer player = new ServerPlayer(server.m_129783_(), new com.mojang.authlib.GameProfile(UUID.randomUUID(), name));
        server.m_6846_().m_11261_(player);
        return player;
    }

    static DamageSource playerAttack(Entity player) {
        return new DamageSource(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("player")), player, player);
    }

    /**
     * LinkedHashMap keeps the JSON order, which the printed key list depends on and which ModTest
     * matches exactly. Of the nine entries, only thorn_ring has a body.
     */
    static Map<ResourceLocation, JsonElement> sampleRecipes() {
        Map<ResourceLocation, JsonElement> recipes = new LinkedHashMap<>();
        JsonParser.parseString("""
                {"roaring:shadow_block_recipe": {}, "roaring:shadow_echo": {}, "eeeabsmobs:relic": {}, "avaritia:ingot": {}, "witherstormmod:block": {}, "bielgg_spells:delta_rune": {},
                 "bielgg_spells:tome_of_infinity": {}, "bielgg_spells:hero_sword": {}, "bielgg_spells:thorn_ring": {"key": {"B": {"item": "bielgg_spells:bone_ring", "count": 1}, "A": [{"item": "bielgg_spells:bone_ring"}]}}}
                """).getAsJsonObject().entrySet().forEach(recipe -> recipes.put(new ResourceLocation(recipe.getKey()), recipe.getValue()));
        return recipes;
    }

    /**
     * The merged class lives in its own class loader, so it is reached by reflection; a direct
     * reference here would resolve RecipeManager through the host loader and get the unmerged
     * class. If no applied mixin targets RecipeManager, the lookup gives null and getConstructor
     * throws.
     */
    @SuppressWarnings("unchecked")
    static Map<ResourceLocation, JsonElement> reload(Map<String, Class<?>> merged, Map<ResourceLocation, JsonElement> recipes) throws ReflectiveOperationException {
        Class<?> type = merged.get("net.minecraft.world.item.crafting.RecipeManager");
        Object manager = type.getConstructor().newInstance();
        type.getMethod("m_5787_", Map.class, net.minecraft.server.packs.resources.ResourceManager.class, net.minecraft.util.profiling.ProfilerFiller.class).invoke(manager, recipes, null, null);
        return (Map<ResourceLocation, JsonElement>) type.getField("recipes").get(manager);
    }

    // Mixin's part: the mixins the plugin applies are merged in, each @Inject handler called at the head of its target.
    static Map<String, Class<?>> applyMixins() throws Exception {
        JsonObject config = JsonParser.parseReader(resource("bielgg_spells.mixins.json")).getAsJsonObject();
        String mixinPackage = config.get("package").getAsString(), refmapName = config.get("refmap").getAsString();
        ReferenceMapper refmap = ReferenceMapper.read(resource(refmapName), refmapName);
        // As in Mixin, the plugin is built with its no-argument constructor and receives onLoad
        // before any shouldApplyMixin call.
        IMixinConfigPlugin plugin = (IMixinConfigPlugin) Class.forName(config.get("plugin").getAsString()).getConstructor().newInstance();
        plugin.onLoad(mixinPackage);
        Map<String, Class<?>> merged = new HashMap<>();
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            String mixinName = mixinPackage + "." + name.getAsString();
            ClassNode mixin = node(mixinName), renamed = new ClassNode();
            // Only the first class in @Mixin's value is used; the annotation is read from the
            // invisible set, where its class retention stores it.
            String target = Annotations.<List<Type>>getValue(Annotations.getInvisible(mixin, Mixin.class)).get(0).getClassName();
            boolean applies = plugin.shouldApplyMixin(target, mixinName);
            System.out.println("mixin " + name.getAsString() + " on " + target + (applies ? ": applied" : ": not applied"));
            if (!applies) continue;
            ClassNode targetNode = node(target);
            // preApply sees the target before anything is merged, so the plugin can still add
            // methods, as ModTest shows with getSummoner.
            plugin.preApply(target, targetNode, mixinName, null);
            // Renaming the mixin's internal name to the target's makes the copied members refer to
            // the target class.
            mixin.accept(new ClassRemapper(renamed, new SimpleRemapper(mixin.name, targetNode.name)));
            targetNode.fields.addAll(renamed.fields);
            for (MethodNode handler : renamed.methods) {
                // Constructors are not copied, so the target keeps its own.
                if (handler.name.equals("<init>")) continue;
                targetNode.methods.add(handler);
                if (Annotations.getVisible(handler, Inject.class) == null) continue;
                // The first @Inject method string, after passing through the refmap, must equal
                // name plus descriptor for the match below to succeed; if nothing matches,
                // orElseThrow stops the whole run.
                String method = refmap.remap(mixin.name, Annotations.<List<String>>getValue(Annotations.getVisible(handler, Inject.class), "method", List.<String>of()).get(0));
                MethodNode injected = targetNode.methods.stream().filter(candidate -> method.equals(candidate.name + candidate.desc)).findFirst().orElseThrow(), head = new MethodNode();
                GeneratorAdapter call = new GeneratorAdapter(head, injected.access, injected.name, injected.desc);
                Type callbackInfo = Type.getType(org.spongepowered.asm.mixin.injection.callback.CallbackInfo.class);
                // The stack holds this, every argument, then a non-cancellable CallbackInfo, so
                // the handler's descriptor must be the target's parameters plus CallbackInfo.
                // Nothing reads the callback afterwards, so the original body always runs.
                call.loadThis();
                call.loadArgs();
                call.newInstance(callbackInfo);
                call.dup();
                call.push(injected.name);
                call.push(false);
                call.invokeConstructor(callbackInfo, Method.getMethod("void <init> (String, boolean)"));
                call.visitMethodInsn(Opcodes.INVOKESPECIAL, targetNode.name, handler.name, handler.desc, false);
                // Inserting at the start of the list makes the handler run before the first
                // original instruction.
                injected.instructions.insert(head.instructions);
            }
            // COMPUTE_MAXS resizes the stack for the inserted call; frames are not recomputed.
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            targetNode.accept(writer);
            byte[] bytes = writer.toByteArray();
            // Each merged class gets its own child loader; loadClass returns the merged class for
            // the target's own name and asks the host loader for every other name.
            merged.put(target, new ClassLoader(ExampleHost.class.getClassLoader()) {
                final Class<?> defined = defineClass(target, bytes, 0, bytes.length);
                @Override protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException { return className.equals(target) ? defined : super.loadClass(className, resolve); }
            }.defined);
        }
        return merged;
    }

    static ClassNode node(String className) throws Exception {
        ClassNode node = new ClassNode();
        // Reads the class file from the host classpath with no reader flags, so debug info and
        // frames are kept.
        new ClassReader(ExampleHost.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")).accept(node, 0);
        return node;
    }

    private static java.io.Reader resource(String name) {
        return new java.io.InputStreamReader(ExampleHost.class.getClassLoader().getResourceAsStream(name));
    }
}
