/*
 * Reads flags from .properties files in Forge's config directory. The file is read again on every
 * call, so edits take effect without a restart. contentEnabled is true unless the file sets it
 * otherwise.
 */
package com.example.chaotic_world_content.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

public final class ExperienceModeStore {
    public static boolean contentEnabled() {
        // Any value other than true, ignoring case, turns content off; for example, yes gives
        // false.
        return Boolean.parseBoolean(load("bielgg_spells-experience.properties").getProperty("contentEnabled", "true"));
    }

    static Properties load(String fileName) {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FMLPaths.CONFIGDIR.get().resolve(fileName))) {
            properties.load(reader);
        } catch (IOException e) {
            // A missing or unreadable file leaves every key at its default.
        }
        return properties;
    }
}
