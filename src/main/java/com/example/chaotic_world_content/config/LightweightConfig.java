/*
 * Reads useWickedBoneRing from its own properties file on each call; it is false when the file or
 * the key is missing.
 */
package com.example.chaotic_world_content.config;

public final class LightweightConfig {
    public static boolean useWickedBoneRing() {
        return Boolean.parseBoolean(ExperienceModeStore.load("bielgg_spells-lightweight.properties").getProperty("useWickedBoneRing", "false"));
    }
}
