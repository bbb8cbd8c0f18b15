// Stand-in for Minecraft 1.8 (not the mod): the player of this client.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
	private final String name;

	public EntityPlayerSP(World world, String name) {
		super(world);
		this.name = name;
	}

	/**
	 * Calls the server directly, where Minecraft sends a chat packet.
	 */
	public void func_71165_d(String message) {
		MinecraftServer server = MinecraftServer.func_71276_C();
		if (message.startsWith("/")) {
			server.func_71187_D().func_71556_a(server, message);
		} else {
			server.func_71203_ab().func_148539_a(new ChatComponentText("<" + name + "> " + message));
		}
	}
}
