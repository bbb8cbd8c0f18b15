// Stand-in for Minecraft 1.8 (not the mod): what a player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75098_d;
}
