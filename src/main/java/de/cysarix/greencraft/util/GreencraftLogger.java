package de.cysarix.greencraft.util;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ChatStyle;
import net.minecraft.util.EnumChatFormatting;

/**
 * The three methods differ only in colour: gray for info, yellow for warnings, red for errors.
 */
public class GreencraftLogger {

	public static void write(String text) {
		// Any exception, for example when no server is running, is swallowed. The message is then
		// dropped silently, and logging never throws to the caller.
		try {
			MinecraftServer server = MinecraftServer.func_71276_C();
			ChatComponentText chatText = new ChatComponentText("Greencraft: " + text);
			ChatStyle style = new ChatStyle();
			style.func_150238_a(EnumChatFormatting.GRAY);
			chatText.func_150255_a(style); // use this style
			// The text reaches every player in chat with the "Greencraft: " prefix. Nothing is
			// written to a log file.
			server.func_71203_ab().func_148539_a(chatText); // send message to all players
		} catch (Exception ex) {
			// do nothing
		}
	}

	public static void warning(String text) {
		try {
			MinecraftServer server = MinecraftServer.func_71276_C();
			ChatComponentText chatText = new ChatComponentText("Greencraft: " + text);
			ChatStyle style = new ChatStyle();
			style.func_150238_a(EnumChatFormatting.YELLOW);
			chatText.func_150255_a(style); // use this style
			server.func_71203_ab().func_148539_a(chatText); // send message to all players
		} catch (Exception ex) {
			// do nothing
		}
	}

	public static void error(String text) {
		try {
			MinecraftServer server = MinecraftServer.func_71276_C();
			ChatComponentText chatText = new ChatComponentText("Greencraft: " + text);
			ChatStyle style = new ChatStyle();
			style.func_150238_a(EnumChatFormatting.RED);
			chatText.func_150255_a(style); // use this style
			server.func_71203_ab().func_148539_a(chatText); // send message to all players
		} catch (Exception ex) {
			// do nothing
		}
	}
}
