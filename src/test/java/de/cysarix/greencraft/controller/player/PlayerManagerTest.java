/*
 * Checks that the help item opens the help screen with its texts and a working close. It also
 * checks that the run item's metadata follows the running state.
 */
package de.cysarix.greencraft.controller.player;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.view.screen.HelpScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameStart;
import net.minecraft.item.ItemStack;

import org.junit.Test;

/** Job 7, the help screen, and the run item's stop model while the scenario runs. */
public class PlayerManagerTest extends GameTest {

	@Test
	public void helpItemShowsTheVersionAndCloses() {
		use("helpitem");
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof HelpScreen);
		printed();
		// Drawing the screen prints its texts.
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
		String printed = printed();
		for (String text : new String[] { "[text] Current Greencraft version: 1.1", "] Close at", "] Open video tutorial at",
				"] Open API documentation at", "] New version available? at" }) {
			assertTrue(printed, printed.contains(text));
		}
		GameStart.click(213, 200);
		// The click at 213,200 closes the screen.
		assertNull(Minecraft.func_71410_x().field_71462_r);
	}

	@Test
	public void runItemShowsWhetherTheScenarioRuns() throws Exception {
		ItemStack stack = new ItemStack(GameStart.item("runitem"));
		// Puts a run item into an inventory slot where updateRunItem sets its metadata.
		GameStart.player.field_71071_by.field_70462_a[5] = stack;
		// The run needs a compiled MyWorld to start.
		compile("MyWorld", "public class MyWorld extends de.cysarix.greencraft.api.GreencraftWorld { public void act() { } }");
		use("runitem");
		tickUntil(() -> stack.func_77960_j() == 1);
		use("runitem");
		tickUntil(() -> stack.func_77960_j() == 0);
	}
}
