// Stand-in for Minecraft's Component, translated from assets/*/lang/en_us.json.
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.ChatFormatting;

public record Component(String text, Object[] args, List<Component> siblings) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    public static Component m_237113_(String text) { return new Component(text, null, new ArrayList<>()); }
    public static Component m_237115_(String key) { return m_237110_(key); }
    public static Component m_237110_(String key, Object... args) { return new Component(key, args, new ArrayList<>()); }
    /**
     * Formatting is ignored here; Minecraft applies it to the component's style.
     */
    public Component m_130940_(ChatFormatting format) { return this; }
    public Component m_130944_(ChatFormatting... formats) { return this; }
    public Component m_7220_(Component sibling) { siblings.add(sibling); return this; }
    public String getString() {
        if (LANGUAGE.isEmpty()) net.minecraft.server.packs.resources.ResourceManager.load("assets", "lang").forEach((id, json) -> { if (id.m_135815_().equals("en_us")) json.entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString())); });
        StringBuilder out = new StringBuilder(args == null ? text : String.format(Locale.ROOT, LANGUAGE.getOrDefault(text, text), Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }
}
