// Stand-in for Minecraft 1.8 (not the mod): sends chat to the players.
package net.minecraft.server.management;

import net.minecraft.util.IChatComponent;

public class ServerConfigurationManager {
	public void func_148539_a(IChatComponent message) {
		System.out.println("[chat] " + message);
	}
}
