// Stand-in for Forge's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    private static FMLJavaModLoadingContext current;
    public static FMLJavaModLoadingContext get() { return current; }
    /**
     * Not in Forge: sets a fresh mod bus, marks the mods loaded, constructs the mod, then posts
     * the register and attribute events.
     */
    public static void load(Class<?> modClass, String... otherMods) throws ReflectiveOperationException {
        current = new FMLJavaModLoadingContext(new IEventBus());
        ModList.get().loaded.clear();
        ModList.get().loaded.addAll(java.util.List.of(otherMods));
        ModList.get().loaded.add(modClass.getAnnotation(net.minecraftforge.fml.common.Mod.class).value());
        io.redspace.ironsspellbooks.api.registry.AttributeRegistry.ATTRIBUTES.register(current.getModEventBus);
        modClass.getConstructor().newInstance();
        current.getModEventBus.post(new net.minecraftforge.registries.DeferredRegister.RegisterEvent());
        current.getModEventBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
    }
}
