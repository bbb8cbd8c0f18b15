package de.cysarix.greencraft.view.screen;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * This screen shows the current mod version and allows to open
 * external help websites in the default browser.
 *
 */
@SideOnly(Side.CLIENT)
public class HelpScreen extends GuiScreen {

	public static final String TUTORIAL_LINK = "https://youtu.be/1Nyxxnx65hI";
	public static final String JAVADOC_LINK = "http://greencraft-docs.example/";
	public static final String NEW_VERSION_LINK = "http://minecraft.curseforge.com/projects/greencraft/files";

	public static final int NEW_VERSION_BUTTON_ID = 1;
	public static final int OPEN_JAVADOC_BUTTON_ID = 2;
	public static final int OPEN_TUTORIAL_BUTTON_ID = 3;
	public static final int EXIT_BUTTON_ID = 101;

	public HelpScreen() {
		super();
		// Set here so button handling and drawing have field_146297_k even before func_73866_w_
		// runs.
		this.field_146297_k = Minecraft.func_71410_x();
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the window resizes,
	 * the buttonList is cleared beforehand. This is the method where you would configure the position and text of your widgets in the GUI.
	 */
	@Override
	public void func_73866_w_() {

		// Buttons are 150 wide, centred at width / 2 - 75, and stacked 25 apart upward from the
		// bottom. With height 240, Close is at y 190 and the version button at y 115.
		this.field_146292_n.add(new GuiButton(EXIT_BUTTON_ID, this.field_146294_l / 2 - 75, this.field_146295_m - 50, 150, 20, "Close"));
		this.field_146292_n.add(new GuiButton(OPEN_TUTORIAL_BUTTON_ID, this.field_146294_l / 2 - 75, this.field_146295_m - 75, 150, 20, "Open video tutorial"));
		this.field_146292_n.add(new GuiButton(OPEN_JAVADOC_BUTTON_ID, this.field_146294_l / 2 - 75, this.field_146295_m - 100, 150, 20, "Open API documentation"));
		this.field_146292_n.add(new GuiButton(NEW_VERSION_BUTTON_ID, this.field_146294_l / 2 - 75, this.field_146295_m - 125, 150, 20, "New version available?"));

	}

	/**
	 * Called when a button is clicked.
	 */
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {

		switch (button.field_146127_k) {

		// Cases must match the button IDs added in func_73866_w_; the IDs need to stay distinct.
		case OPEN_TUTORIAL_BUTTON_ID:
			this.openWebBrowser(TUTORIAL_LINK);
			break;

		case OPEN_JAVADOC_BUTTON_ID:
			this.openWebBrowser(JAVADOC_LINK);
			break;

		case NEW_VERSION_BUTTON_ID:
			this.openWebBrowser(NEW_VERSION_LINK);
			break;

		case EXIT_BUTTON_ID:
			this.field_146297_k.func_147108_a(null);
			break;

		}

	}

	/**
	 * Opens a given website in a webbrowser.
	 *
	 * @param link
	 *            Website to open
	 */
	private void openWebBrowser(String link) {
		try {
			// Fails if the desktop or browsing is unsupported or the URI is malformed; the error
			// is printed and the screen stays open.
			Desktop.getDesktop().browse(new URI(link));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true if this GUI should pause the game when it is displayed in single-player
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

				// The label sits at height - 150, 25 above the top button.
				this.func_73732_a(this.field_146289_q, "Current Greencraft version: " + GreencraftMod.VERSION, this.field_146294_l / 2, this.field_146295_m - 150, 16777215);

				super.func_73863_a(mouseX, mouseY, partialTicks);
			} else {
				this.field_146297_k.func_147108_a(null);
			}
		} catch (Exception ex) {
			// Any drawing error closes the screen instead of propagating.
			this.field_146297_k.func_147108_a(null);
		}
	}

}
