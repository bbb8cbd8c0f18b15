package de.cysarix.greencraft.view.slider;

import de.cysarix.greencraft.model.actor.MinecraftLivingEntities;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Slider to choose one of the actor types. The mouse's x position across the slider picks the
 * type, from the first name at the left end to the last at the right end.
 */
@SideOnly(Side.CLIENT)
public class ActorSlider extends GuiButton {

	private static final MinecraftLivingEntities.ShortNames[] NAMES = MinecraftLivingEntities.ShortNames.values();

	private MinecraftLivingEntities.ShortNames value = NAMES[0];

	private boolean dragging = false;

	public ActorSlider(int id, int x, int y, int width) {
		super(id, x, y, width, 20, NAMES[0].name());
	}

	public String getValue() {
		return value.name();
	}

	private void select(int mouseX) {
		int index = (mouseX - this.field_146128_h) * NAMES.length / this.field_146120_f;
		value = NAMES[Math.max(0, Math.min(NAMES.length - 1, index))];
		this.field_146126_j = value.name();
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		if (super.func_146116_c(mc, mouseX, mouseY)) {
			select(mouseX);
			dragging = true;
			return true;
		}
		return false;
	}

	@Override
	protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
		if (this.field_146125_m && dragging) {
			select(mouseX);
		}
	}

	@Override
	public void func_146118_a(int mouseX, int mouseY) {
		dragging = false;
	}
}
