/*
 * Tests of the run and reset items, driven through the server ticks. The scenario code reports
 * through the log and the counters below.
 */
package de.cysarix.greencraft.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.api.Greencraft;
import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.client.main.GameStart;
import net.minecraft.entity.Entity;

import org.junit.Test;

/** Jobs 5 and 6: the run and reset items, the world's and the actors' act, an act that throws. */
public class ScenarioRunTest extends GameTest {

	/**
	 * Pig acts counted on the ticker thread only.
	 */
	public static volatile int pigActs;
	/**
	 * Chooses which act throws: the cow's while false, the world's while true.
	 */
	public static volatile boolean boom;
	/** The thread that runs the server ticks; the scenario's code runs on it. */
	public static volatile Thread ticker = Thread.currentThread();

	@Test
	public void runItemStartsAndStopsAndKeepsTheWorldUntilItsCodeChanges() throws Exception {
		use("resetitem");
		// Acts are counted only on the thread that runs the ticks, here the test thread.
		scenario("MyWorld: int n; public MyWorld() { log.add(\"new\"); } public void act() { if (Thread.currentThread() == ticker) log.add(++n); }",
				"Pig: public void act() { if (Thread.currentThread() == ticker) pigActs++; }");
		log.clear();
		spawn("Pig", 0, 64, 3);
		printed();
		use("runitem");
		assertTrue(printed().contains("YELLOW Greencraft: New code was found."));
		// One pig act per server tick.
		assertEquals(50, pigActsIn50Ticks());
		use("runitem");
		int worldActs = log.size();
		assertEquals(0, pigActsIn50Ticks());
		assertEquals(worldActs, log.size());
		use("runitem");
		tickUntil(() -> log.size() > worldActs);
		// Example: with the log "new", 1, 2 its size is 3, and the next act logs 3. So n
		// continued, the same world was kept and its constructor did not run again.
		assertEquals(worldActs, log.get(worldActs));
		// Unchanged code makes no new world, so no yellow line.
		assertFalse(printed().contains("YELLOW"));

		scenario("MyWorld: public MyWorld() { log.add(\"newer\"); } public void act() { }");
		use("runitem");
		assertTrue(printed().contains("YELLOW Greencraft: New code was found."));
		// The next run finds the new source, reports it and constructs a world that logs "newer".
		assertEquals("newer", log.get(worldActs + 1));
	}

	private static int pigActsIn50Ticks() {
		int acts = pigActs;
		for (int i = 0; i < 50; i++) {
			GameStart.serverTick();
		}
		return pigActs - acts;
	}

	@Test
	public void resetItemStopsRemovesTheEntitiesAndCreatesANewWorld() throws Exception {
		scenario("MyWorld: public MyWorld() { log.add(this); } public void act() { }", "Pig: public void act() { }");
		use("resetitem");
		Entity pig = GreencraftMod.getActorManager().getEntityForActor(spawn("Pig", 0, 64, 3));
		use("runitem");
		printed();
		use("resetitem");
		assertTrue(printed().contains("GRAY Greencraft: Trying to delete all actors!"));
		assertFalse(Greencraft.isRunning());
		assertTrue(pig.field_70128_L);
		// Each reset constructs a world, so two distinct worlds are logged and the newest is
		// current.
		assertEquals(2, log.size());
		assertNotSame(log.get(0), log.get(1));
		assertSame(log.get(1), Greencraft.getWorld());
	}

	@Test
	public void anActThatThrowsStopsTheScenarioWithARedLine() throws Exception {
		// Each throw stops the scenario and names the class whose act threw.
		scenario("MyWorld: public void act() { if (boom) throw new IllegalStateException(); }",
				"Cow: public void act() { if (!boom) throw new IllegalStateException(); }");
		use("resetitem");
		spawn("Cow", 0, 64, 3);
		boom = false;
		use("runitem");
		tickUntil(() -> !Greencraft.isRunning());
		assertTrue(printed().contains("RED Greencraft: An error has occurred in Cow.act()!"));
		boom = true;
		use("runitem");
		tickUntil(() -> !Greencraft.isRunning());
		assertTrue(printed().contains("RED Greencraft: An error has occurred in MyWorld.act()!"));
	}
}
