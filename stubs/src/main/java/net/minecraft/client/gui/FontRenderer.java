// Stand-in for Minecraft 1.8 (not the mod): draws no text.
package net.minecraft.client.gui;

public class FontRenderer {
}
