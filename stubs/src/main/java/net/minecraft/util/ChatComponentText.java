// Stand-in for Minecraft 1.8 (not the mod): a chat message of plain text.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;
	private ChatStyle style;

	public ChatComponentText(String text) {
		this.text = text;
	}

	public IChatComponent func_150255_a(ChatStyle style) {
		this.style = style;
		return this;
	}

	/** The colour (WHITE when none is set) and the text, as the chat line prints them. */
	@Override
	public String toString() {
		return (style == null || style.color == null ? "WHITE" : style.color.name()) + " " + text;
	}
}
