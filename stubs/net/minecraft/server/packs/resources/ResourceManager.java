// Stand-in for Minecraft's ResourceManager.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /**
     * Minecraft's ResourceManager has no such loader. This one reads root/ns/dir/a/b.json from the
     * classpath as ns:a/b, and any failure becomes IllegalStateException.
     */
    static Map<ResourceLocation, JsonObject> load(String root, String dir) {
        Map<ResourceLocation, JsonObject> found = new LinkedHashMap<>();
        try {
            for (var url : Collections.list(ResourceManager.class.getClassLoader().getResources(root))) {
                Path base = Path.of(url.toURI());
                try (var files = Files.walk(base)) {
                    for (Path file : files.filter(path -> path.toString().endsWith(".json")).toList()) {
                        String name = base.relativize(file).toString();
                        int slash = name.indexOf('/');
                        if (name.startsWith(dir + "/", slash + 1)) found.put(new ResourceLocation(name.substring(0, slash), name.substring(slash + dir.length() + 2, name.length() - 5)), JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
