package de.cysarix.greencraft.controller.player;

import de.cysarix.greencraft.api.Greencraft;
import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.view.screen.HelpScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Keeps the player who joined, shows whether the scenario runs on the run item and opens the help
 * screen.
 */
public class PlayerManager {

	private EntityPlayer player;

	public void init(EntityPlayer player) {
		this.player = player;
	}

	/**
	 * Run-item stacks get metadata 1 (the stop model) while the scenario runs and 0 (the run model)
	 * while it does not.
	 */
	public void updateRunItem() {
		int metadata = Greencraft.isRunning() ? 1 : 0;
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack != null && stack.func_77973_b() == GreencraftMod.runItem && stack.func_77960_j() != metadata) {
				stack.func_77964_b(metadata);
			}
		}
	}

	public void openHelpScreen() {
		Minecraft.func_71410_x().func_147108_a(new HelpScreen());
	}
}
