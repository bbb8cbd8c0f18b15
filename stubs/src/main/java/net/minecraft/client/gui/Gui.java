// Stand-in for Minecraft 1.8 (not the mod): drawing helpers that print instead of drawing.
package net.minecraft.client.gui;

public class Gui {
	public void func_73732_a(FontRenderer font, String text, int x, int y, int colour) {
		System.out.println("[text] " + text);
	}

	public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
	}
}
