package com.example.chaotic_world_content.compat.cataclysm;

// A class is found as a resource, never loaded: a mixin plugin must not load classes.
public final class CataclysmCompatibilityCatalog {
    public static boolean classExists(String className) {
        return CataclysmCompatibilityCatalog.class.getClassLoader().getResource(className.replace('.', '/') + ".class") != null;
    }

    public static boolean supportsMixin(String mixinClassName, String targetClassName) {
        return classExists(targetClassName);
    }
}
