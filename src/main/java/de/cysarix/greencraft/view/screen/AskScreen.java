package de.cysarix.greencraft.view.screen;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Screen asks for input.
 *
 */
@SideOnly(Side.CLIENT)
public class AskScreen extends GuiScreen {

	public static final int OK_BUTTON_ID = 0;

	private String text;

	private GuiTextField answerField;

	/**
	 * Volatile because this flag is set by the screen callbacks and polled by the thread in
	 * getAnswer; without it the polling loop might never see the change.
	 */
	private volatile boolean isConfirmed;

	/**
	 * Create new AskScreen
	 *
	 * @param text
	 *            Text which should be shown above text field
	 */
	public AskScreen(String text) {
		super();
		this.field_146297_k = Minecraft.func_71410_x();
		this.text = text;
		this.isConfirmed = false;
	}

	/**
	 * Blocks until the screen is confirmed or closed and returns the entered text.
	 */
	public String getAnswer() {

		// Polls once per second, so getAnswer can return up to about a second after the flag is
		// set. Interrupting this thread also ends the wait by setting the flag.
		Thread answerThread = new Thread() {
			@Override
			public void run() {
				while (!isConfirmed) {
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						isConfirmed = true;
					}
				}
			}
		};

		// Daemon, so a thread still waiting does not keep the JVM alive.
		answerThread.setDaemon(true);
		answerThread.start();
		try {
			// Blocks the calling thread. If the caller is interrupted, the flag is set and the
			// field is read at once.
			answerThread.join();
		} catch (InterruptedException e) {
			isConfirmed = true;
		}

		// answerField is only created when func_73866_w_ ran with a non-null field_146289_q;
		// otherwise the answer is empty.
		if (this.answerField == null)
			return "";

		return this.answerField.func_146179_b();
	}

	/**
	 * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the window resizes,
	 * the buttonList is cleared beforehand. This is the method where you would configure the position and text of your widgets in the GUI.
	 */
	@Override
	public void func_73866_w_() {
		if (this.field_146289_q != null) {

			this.answerField = new GuiTextField(100, this.field_146289_q, this.field_146294_l / 2 - 100, this.field_146295_m / 2, 200, 20);
			this.answerField.func_146203_f(100);
			this.answerField.func_146180_a("");
			this.answerField.func_146195_b(true);

			this.field_146292_n.add(new GuiButton(OK_BUTTON_ID, this.field_146294_l / 2 - 25, this.field_146295_m / 2 + 30, 50, 20, "Confirm"));

		} else {
			this.field_146297_k.func_147108_a(null);
		}
	}

	/**
	 * Called when the screen is unloaded. Marks the question as confirmed.
	 */
	@Override
	public void func_146281_b() {
		// Any unload ends the wait in getAnswer, not just the Confirm button.
		this.isConfirmed = true;
	}

	/**
	 * Called when a button is clicked.
	 */
	@Override
	protected void func_146284_a(GuiButton button) throws IOException {

		switch (button.field_146127_k) {
		case OK_BUTTON_ID:
			this.field_146297_k.func_147108_a(null);
			break;
		}

	}

	/**
	 * Fired when a key is typed. This is the equivalent of KeyListener.keyTyped(KeyEvent e).
	 */
	@Override
	protected void func_73869_a(char typedChar, int keyCode) {
		try {
			super.func_73869_a(typedChar, keyCode);
			// If answerField was never created, the exception is caught and printed here.
			this.answerField.func_146201_a(typedChar, keyCode);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the text field.
	 */
	@Override
	public void func_73876_c() {
		try {
			super.func_73876_c();
			this.answerField.func_146178_a();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when the mouse is clicked.
	 */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		try {
			super.func_73864_a(mouseX, mouseY, mouseButton);
			this.answerField.func_146192_a(mouseX, mouseY, mouseButton);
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
				this.func_73732_a(this.field_146289_q, this.text, this.field_146294_l / 2, 50, 16777215);

				// Only reached when field_146289_q is non-null, the same condition under which
				// answerField is created.
				this.answerField.func_146194_f();

				super.func_73863_a(mouseX, mouseY, partialTicks);

			} else {
				this.field_146297_k.func_147108_a(null);
			}
		} catch (Exception ex) {
			this.field_146297_k.func_147108_a(null);
		}
	}

}
