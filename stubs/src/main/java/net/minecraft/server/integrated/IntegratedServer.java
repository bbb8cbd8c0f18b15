// Stand-in for Minecraft 1.8 (not the mod): the single-player server.
package net.minecraft.server.integrated;

import net.minecraft.command.ICommandManager;
import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
	private final ICommandManager commandManager = new IntegratedServerCommandManager();

	@Override
	public ICommandManager func_71187_D() {
		return commandManager;
	}

	@Override
	public boolean func_71262_S() {
		return false;
	}
}
