// Stand-in for Minecraft 1.8 (not the mod): a block face.
package net.minecraft.util;

public enum EnumFacing {
	UP
}
