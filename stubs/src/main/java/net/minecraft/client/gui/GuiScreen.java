// Stand-in for Minecraft 1.8 (not the mod): a screen with buttons.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public FontRenderer field_146289_q;
	public int field_146294_l;
	public int field_146295_m;
	public final List<GuiButton> field_146292_n = new CopyOnWriteArrayList<>();
	private GuiButton selectedButton;

	public void func_73866_w_() {
	}

	public void func_146281_b() {
	}

	protected void func_146284_a(GuiButton button) throws IOException {
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(null);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		if (mouseButton == 0) {
			for (GuiButton button : field_146292_n) {
				if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
					selectedButton = button;
					func_146284_a(button);
					return;
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state) {
		if (selectedButton != null) {
			selectedButton.func_146118_a(mouseX, mouseY);
			selectedButton = null;
		}
	}

	public void func_73876_c() {
	}

	public boolean func_73868_f() {
		return true;
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		for (GuiButton button : field_146292_n) {
			button.func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	/**
	 * Draws nothing here, where Minecraft fills the background with a dark gradient or the dirt
	 * texture.
	 */
	public void func_146276_q_() {
	}
}
