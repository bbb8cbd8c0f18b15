// Stand-in for Minecraft 1.8 (not the mod): whoever runs a command.
package net.minecraft.command;

public interface ICommandSender {
}
