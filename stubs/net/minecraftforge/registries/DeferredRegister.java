// Stand-in for Forge's DeferredRegister and RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public record DeferredRegister<T>(ForgeRegistries.IForgeRegistry<T> registry, String modId, List<Runnable> entries) {
    public static <T> DeferredRegister<T> create(ForgeRegistries.IForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(registry, modId, new ArrayList<>()); }
    /**
     * Every RegisterEvent runs all entries, while Forge's event names one registry and runs only
     * its entries.
     */
    public void register(IEventBus bus) { bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> entries.forEach(Runnable::run)); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modId, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.add(() -> registry.register(id, object.value = supplier.get()));
        return object;
    }
    public static class RegisterEvent extends Event { }
}
