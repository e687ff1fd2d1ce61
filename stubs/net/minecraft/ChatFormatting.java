// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GOLD, YELLOW, GRAY, AQUA, DARK_PURPLE, ITALIC, LIGHT_PURPLE, DARK_GREEN }
