// Stand-in for Minecraft 1.8 (not the mod): prints each command instead of running it.
package net.minecraft.server.integrated;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;

public class IntegratedServerCommandManager implements ICommandManager {
	@Override
	public int func_71556_a(ICommandSender sender, String command) {
		System.out.println("[command] " + command);
		return 1;
	}
}
