// Stand-in for Minecraft 1.8 (not the mod): the server.
package net.minecraft.server;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;

public abstract class MinecraftServer implements ICommandSender {
	private static MinecraftServer server;
	private final ServerConfigurationManager configManager = new ServerConfigurationManager();

	public MinecraftServer() {
		server = this;
	}

	public static MinecraftServer func_71276_C() {
		return server;
	}

	public abstract ICommandManager func_71187_D();

	public abstract boolean func_71262_S();

	public ServerConfigurationManager func_71203_ab() {
		return configManager;
	}
}
