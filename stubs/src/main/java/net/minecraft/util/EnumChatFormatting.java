// Stand-in for Minecraft 1.8 (not the mod): chat colours.
package net.minecraft.util;

public enum EnumChatFormatting {
	GRAY, YELLOW, RED
}
