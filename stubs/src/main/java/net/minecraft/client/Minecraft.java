// Stand-in for Minecraft 1.8 (not the mod): the client.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
	private static Minecraft instance;
	public volatile GuiScreen field_71462_r;
	public EntityPlayerSP field_71439_g;
	private final RenderItem renderItem = new RenderItem();
	private final TextureManager textureManager = new TextureManager();

	public Minecraft() {
		instance = this;
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public synchronized void func_147108_a(GuiScreen screen) {
		GuiScreen old = field_71462_r;
		if (old != null) {
			old.func_146281_b();
		}
		field_71462_r = screen;
		if (screen == null) {
			System.out.println("[screen] closed");
			return;
		}
		System.out.println("[screen] open " + screen.getClass().getSimpleName());
		screen.field_146297_k = this;
		screen.field_146289_q = new FontRenderer();
		// The size is fixed at 427 by 240 here, where Minecraft uses the window's scaled
		// resolution.
		screen.field_146294_l = 427;
		screen.field_146295_m = 240;
		screen.field_146292_n.clear();
		screen.func_73866_w_();
	}
}
