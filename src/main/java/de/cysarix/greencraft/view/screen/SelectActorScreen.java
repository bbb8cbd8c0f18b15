package de.cysarix.greencraft.view.screen;

import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.view.slider.ActorSlider;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Screen to spawn actor.
 *
 */
@SideOnly(Side.CLIENT)
public class SelectActorScreen extends GuiScreen {

	public static final int SPAWN_ACTOR_BUTTON_ID = 1;
	public static final int OPEN_EDITOR_BUTTON_ID = 2;

	public static final int ACTOR_SLIDER_ID = 100;
	public static final int EXIT_BUTTON_ID = 101;

	private ActorSlider actorSlider;

	private ResourceLocation textureLocation;

	public SelectActorScreen() {
		super();
		this.field_146297_k = Minecraft.func_71410_x();
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the window resizes,
	 * the buttonList is cleared beforehand. This is the method where you would configure the position and text of your widgets in the GUI.
	 */
	@Override
	public void func_73866_w_() {

		this.field_146292_n.add(new GuiButton(EXIT_BUTTON_ID, this.field_146294_l - 150, this.field_146295_m - 30, 150, 20, "Close"));
		this.field_146292_n.add(new GuiButton(SPAWN_ACTOR_BUTTON_ID, this.field_146294_l - 150, this.field_146295_m - 55, 150, 20, "Spawn selected actor"));
		this.field_146292_n.add(new GuiButton(OPEN_EDITOR_BUTTON_ID, this.field_146294_l - 150, this.field_146295_m - 80, 150, 20, "Open editor"));

		// Right-aligned and 200 wide, at height - 115, which is 35 above the Open editor button.
		this.actorSlider = new ActorSlider(ACTOR_SLIDER_ID, this.field_146294_l - 200, this.field_146295_m - 115, 200);
		this.field_146292_n.add(this.actorSlider);

	}

	/**
	 * Called when a button is clicked.
	 */
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {

		switch (button.field_146127_k) {

		case SPAWN_ACTOR_BUTTON_ID:
			// The screen is closed before spawning; the slider value is still read from the
			// actorSlider field.
			this.field_146297_k.func_147108_a(null);
			GreencraftMod.getActorManager().createAndSpawnActor(this.actorSlider.getValue());
			break;
		case OPEN_EDITOR_BUTTON_ID:
			// Opens the editor without closing this screen.
			GreencraftMod.getCodeManager().openEditorForActor(this.actorSlider.getValue());
			break;
		case EXIT_BUTTON_ID:
			this.field_146297_k.func_147108_a(null);
			break;
		}

	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in single-player.
	 *
	 * @return True because this GUI pauses the game
	 */
	@Override
	public boolean func_73868_f() {
		return true;
	}

	/**
	 * Draws the screen and all the components in it.
	 */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {

		try {

			if (this.field_146289_q != null) {
				this.func_146276_q_();

				// Inner try so a missing or broken texture is only printed and the buttons below
				// still draw; the outer catch would close the screen.
				try {

					// Rebuilt every frame from the slider value v as
					// greencraft:textures/actor/v.png.
					this.textureLocation = new ResourceLocation("greencraft:textures/actor/" + this.actorSlider.getValue() + ".png");
					this.field_146297_k.func_110434_K().func_110577_a(this.textureLocation);
					// Draws into a box a quarter of the width and half the height, two thirds
					// across. With width 300 and height 200, that is x 200, size 75 by 100.
					this.func_146110_a(this.field_146294_l - this.field_146294_l / 3, 0, 0, 0, this.field_146294_l / 4, this.field_146295_m / 2, this.field_146294_l / 4,
							this.field_146295_m / 2);

				} catch (Exception ex) {
					ex.printStackTrace();
				}

				super.func_73863_a(mouseX, mouseY, partialTicks);
			} else {
				this.field_146297_k.func_147108_a(null);
			}
		} catch (Exception ex) {
			this.field_146297_k.func_147108_a(null);
		}
	}

}
