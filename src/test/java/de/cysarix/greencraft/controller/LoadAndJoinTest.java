/*
 * The first test checks what starting the game did: items registered, models found, commands run
 * and the scenario folder made. It then checks that a creative player's join clears other
 * entities. The second shows that after a non-creative player joins, running actors stop acting.
 */
package de.cysarix.greencraft.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.GameStart;
import net.minecraft.entity.passive.EntityPig;

import org.junit.Test;

/** Jobs 1 and 2: loading the mod and joining a world. */
public class LoadAndJoinTest extends GameTest {

	/**
	 * Raised by the compiled Pig, which names this class in full because compile adds no static
	 * imports.
	 */
	public static int acts;

	@Test
	public void loadsTheModAndActivatesItForACreativePlayer() throws Exception {
		// This test calls printed() first, so it holds everything printed since the game started.
		String printed = printed();
		for (String item : new String[] { "greencraftitem", "worlditem", "actoritem", "runitem", "resetitem", "helpitem" }) {
			assertTrue(item, GameStart.item(item) != null);
		}
		// Without Greencraft.properties DrJava is off.
		assertFalse(GreencraftMod.useDrJava);
		assertFalse(printed, printed.contains("[model] missing"));
		assertTrue(printed.contains("[command] /gamerule doMobSpawning false"));
		assertTrue(printed.contains("[command] /time set 500"));
		assertTrue(SCENARIO.isDirectory());

		EntityPig pig = new EntityPig(GameStart.world);
		GameStart.world.func_72838_d(pig);
		EntityPlayerSP player = new EntityPlayerSP(GameStart.world, "Player");
		player.field_71075_bZ.field_75098_d = true;
		GameStart.world.func_72838_d(player);
		// The pig was added before the creative player joined.
		assertTrue("the join removes the world's other entities", pig.field_70128_L);
	}

	@Test
	public void aNonCreativePlayerLeavesTheModInactive() throws Exception {
		compile("MyWorld", "public class MyWorld extends de.cysarix.greencraft.api.GreencraftWorld { public void act() { } }");
		compile("Pig", "public class Pig extends de.cysarix.greencraft.api.GreencraftActor { public void act() { "
				+ LoadAndJoinTest.class.getName() + ".acts++; } }");
		spawn("Pig", 0, 64, 0);
		use("runitem");
		// Proves the pig acts before the visitor joins.
		tickUntil(() -> acts > 0);

		GameStart.world.func_72838_d(new EntityPlayerSP(GameStart.world, "Visitor"));
		int before = acts;
		for (int i = 0; i < 20; i++) {
			GameStart.serverTick();
		}
		// Twenty ticks after the non-creative join add no act.
		assertEquals(before, acts);
	}
}
