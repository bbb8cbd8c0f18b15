/*
 * Tests of the static Greencraft API. Scenario code calls the API and reports into the log while
 * the test drives ticks, key presses and clicks. Misuse is checked through the red chat lines the
 * game prints.
 */
package de.cysarix.greencraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.FutureTask;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.view.screen.AskScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.main.GameStart;

import org.junit.Test;
import org.lwjgl.opengl.Display;

/** The static API (jobs 8, 9, 11, 12, 13 and 19): ask, keys, write, delay, random, sounds, the life cycle. */
public class GreencraftTest extends GameTest {

	/**
	 * Tick counter of the test loop, read by the scenario's world through the static import of
	 * this class's members.
	 */
	public static volatile int tick;

	@Test
	public void askReturnsTheTextTypedIntoItsDialogOnlyWhileRunning() throws Exception {
		// The constructor asks during reset, when nothing runs; act asks once more while running.
		scenario("MyWorld: public MyWorld() { log.add(Greencraft.ask(\"?\")); } public void act() { if (log.size() < 2) log.add(Greencraft.ask(\"?\")); }");
		use("resetitem");
		// The ask in the constructor ran while stopped and gave an empty string.
		assertEquals(Arrays.asList(""), log);
		assertTrue(printed().contains("RED Greencraft: Can not open ask dialog if the scenario is not running!"));
		use("runitem");
		// The server ticks on a thread of its own, as in the game, while the player answers.
		FutureTask<?> server = new FutureTask<>(() -> {
			// Ticks until the dialog is up or the answer is logged.
			tickUntil(() -> log.size() > 1 || asking());
			return null;
		});
		new Thread(server).start();
		// The test thread waits for the dialog before typing into it.
		waitUntil(() -> asking());
		assertEquals(1, log.size());
		GameStart.type('B', 0);
		GameStart.type('o', 0);
		// The click at 200,160 ends the dialog with the typed text, as the logged "Bo" shows.
		GameStart.click(200, 160);
		server.get();
		waitUntil(() -> log.size() > 1);
		assertEquals("Bo", log.get(1));
	}

	/** The ask screen is open and set up. */
	private static boolean asking() {
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		// A non-empty button list shows the screen has been initialised, so typed keys reach its
		// field.
		return screen instanceof AskScreen && !screen.field_146292_n.isEmpty();
	}

	@Test
	public void keysTypedIntoTheWindowReachTheScenario() throws Exception {
		// The pig logs every key getKey returns and "down" while space is held.
		scenario("MyWorld: public void act() { }", "Pig: public void act() { String key = Greencraft.getKey(); if (key != null) log.add(key);"
				+ " if (Greencraft.isKeyDown(\"space\")) log.add(\"down\"); }");
		use("resetitem");
		spawn("Pig", 0, 64, 3);
		use("runitem");
		Robot robot = new Robot();
		// Puts the pointer into the game window so the Robot's keys reach it.
		robot.mouseMove(Display.getX() + 200, Display.getY() + 100);
		for (int key : new int[] { KeyEvent.VK_A, KeyEvent.VK_B }) {
			robot.keyPress(key);
			robot.keyRelease(key);
		}
		// Client ticks with pauses let the window take in the pressed keys.
		pumpKeys();
		tick20();
		// A and B were both typed before the ticks, yet only "B" is logged, so getKey gives the
		// last key typed.
		assertEquals(Arrays.asList("B"), log);
		robot.keyPress(KeyEvent.VK_SPACE);
		pumpKeys();
		tickUntil(() -> log.contains("down"));
		robot.keyRelease(KeyEvent.VK_SPACE);
		pumpKeys();
		tick20();
		// The press of a key held across ticks is reported, its release is not.
		assertEquals(1, Collections.frequency(log, "SPACE"));
		// A null key and an unknown name give false and a red line each; the unknown name is
		// reported in upper case.
		assertFalse(Greencraft.isKeyDown(null));
		assertFalse(Greencraft.isKeyDown("nokey"));
		String printed = printed();
		assertTrue(printed.contains("RED Greencraft: Null is not a valid key!"));
		assertTrue(printed.contains("RED Greencraft: Could not find key NOKEY!"));
	}

	/**
	 * Twenty server ticks, each running the scenario's acts.
	 */
	private static void tick20() {
		for (int i = 0; i < 20; i++) {
			GameStart.serverTick();
		}
	}

	/**
	 * Ten client ticks 20 ms apart, about 200 ms for key events to arrive.
	 */
	private static void pumpKeys() throws Exception {
		for (int i = 0; i < 10; i++) {
			GameStart.clientTick();
			Thread.sleep(20);
		}
	}

	@Test
	public void writeAndSoundsArePlayedOnce() throws Exception {
		// The world writes and plays a sound only while the log is empty and logs 0 in every act;
		// the pig plays its sound in its first act.
		scenario("MyWorld: public void act() { if (log.isEmpty()) { Greencraft.write(\"hi\"); Greencraft.playSound(\"mob.cow.say\"); } log.add(0); }",
				"Pig: int n; public void act() { if (n++ == 0) playActorSound(); }");
		use("resetitem");
		spawn("Pig", 0, 64, 3);
		printed();
		use("runitem");
		// Two world acts have run, so a repeated write or sound would have been printed.
		tickUntil(() -> log.size() > 1);
		String printed = printed();
		for (String line : new String[] { "[chat] WHITE <Player> hi", "[sound] mob.cow.say at EntityPlayerSP", "[sound] EntityPig living sound" }) {
			// First and last index agreeing means the line was printed exactly once.
			assertTrue(line, printed.contains(line) && printed.indexOf(line) == printed.lastIndexOf(line));
		}
	}

	@Test
	public void theWorldActsEvery40TickEventsAndDelayPostponesItsNextActOnce() throws Exception {
		// The world logs the tick at each act and calls delay twice in its second act.
		scenario("MyWorld: public void act() { log.add(tick); if (log.size() == 2) { Greencraft.delay(1); Greencraft.delay(1); } }");
		use("resetitem");
		use("runitem");
		// Each server tick posts two tick events.
		for (tick = 0; log.size() < 4; tick++) {
			// Fails rather than loops if the world stops acting.
			assertTrue(tick < 300);
			GameStart.serverTick();
		}
		for (int i = 1; i < 4; i++) {
			int gap = (Integer) log.get(i) - (Integer) log.get(i - 1);
			// Gaps must be about 20.5 ticks, except the gap after the second act, which must be
			// about 60.5, within 3.
			assertTrue(log.toString(), Math.abs(gap - (i == 2 ? 60.5 : 20.5)) < 3);
		}
	}

	@Test
	public void randomNumbersLieBelowTheLimit() {
		Set<Integer> numbers = new TreeSet<>();
		for (int i = 0; i < 1000; i++) {
			numbers.add(Greencraft.getRandomNumber(3));
		}
		// A thousand draws with limit 3 must produce exactly 0, 1 and 2.
		assertEquals("[0, 1, 2]", numbers.toString());
	}

	@Test
	public void startAndStopCallTheWorldsHooksAndTheWorldStaysSet() throws Exception {
		// The pig logs its world twice when added; the world logs its start and stop hooks.
		scenario("MyWorld: public void act() { } public void started() { log.add(\"started\"); } public void stopped() { log.add(\"stopped\"); }",
				"Pig: public void act() { } protected void addedToWorld() { log.add(getWorld()); log.add(getWorldOfType(MyWorld.class)); }");
		use("resetitem");
		GreencraftWorld world = Greencraft.getWorld();
		spawn("Pig", 0, 64, 3);
		use("runitem");
		assertTrue(Greencraft.isRunning());
		use("runitem");
		assertFalse(Greencraft.isRunning());
		// The pig's two entries come first, from the spawn, then the hooks from the two uses of
		// the run item.
		assertEquals(Arrays.asList(world, world, "started", "stopped"), log);
		printed();
		Greencraft.setWorld(null);
		assertTrue(printed().contains("RED Greencraft: The given world can not be null!"));
		// setWorld(null) only prints a red line and leaves the earlier world in place.
		assertSame(world, Greencraft.getWorld());
	}
}
