// Stand-in for Minecraft 1.8 (not the mod): runs commands.
package net.minecraft.command;

public interface ICommandManager {
	int func_71556_a(ICommandSender sender, String command);
}
