// Stand-in for Forge (not the mod): client or server.
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER
}
