// Stand-in for Forge's FMLPaths.
package net.minecraftforge.fml.loading;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;
    /**
     * Uses the gameDir property or the working directory.
     */
    public java.nio.file.Path get() { var game = java.nio.file.Path.of(System.getProperty("gameDir", "")).toAbsolutePath(); return this == GAMEDIR ? game : game.resolve("config"); }
}
