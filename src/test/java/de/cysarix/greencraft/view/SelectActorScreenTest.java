/*
 * Drives the actor item's selection screen in the stub game by clicking at fixed screen points.
 * The first test opens the screen on a block and picks Cow with the slider. It then reads
 * Cow.java, compiles an altered copy, spawns it, and checks the position, the class and the
 * constructor's thread. Finally it checks that a recompiled class loads as a different class. The
 * second test checks that a missing source, a missing class file and a Hero spawn each print a red
 * chat line and add no entity.
 */
package de.cysarix.greencraft.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.api.GreencraftActor;
import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.view.screen.SelectActorScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.GameStart;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityCow;

import org.junit.Test;

/** Job 4: the actor item's screen chooses, edits and spawns actors. */
public class SelectActorScreenTest extends GameTest {

	@Test
	public void choosesEditsAndSpawnsACow() throws Exception {
		useOn("actoritem", 10, 64, -3);
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof SelectActorScreen);
		GameStart.click(255, 135); // the slider's 5th of 32 types
		printed();
		// Drawing prints each button and each bound texture, and the next assertion reads that
		// output.
		Minecraft.func_71410_x().field_71462_r.func_73863_a(0, 0, 0);
		String printed = printed();
		assertTrue(printed, printed.contains("[button 100] Cow") && printed.contains("[texture] greencraft:textures/actor/Cow.png"));

		GameStart.click(300, 170); // Open editor
		String source = new String(Files.readAllBytes(new File(SCENARIO, "Cow.java").toPath()));
		assertTrue(source, source.contains("public class Cow extends GreencraftActor"));
		// The actor is made on the thread that ticks the server.
		compile("Cow", source.replace("public Cow() {", "public Cow() { de.cysarix.greencraft.GameTest.log.add(Thread.currentThread());"));
		GameStart.click(300, 195); // Spawn selected actor
		assertNull(Minecraft.func_71410_x().field_71462_r);
		// The actor is spawned on the server thread, at its next tick.
		tickUntil(() -> cow() != null && GreencraftMod.getActorManager().getActorForEntity(cow()) != null);
		EntityCow cow = cow();
		// Block 10,64,-3 gives 10.5 65.0 -2.5, the centre of that block's top face.
		assertEquals("10.5 65.0 -2.5", cow.field_70165_t + " " + cow.field_70163_u + " " + cow.field_70161_v);
		GreencraftActor actor = GreencraftMod.getActorManager().getActorForEntity(cow);
		assertEquals("Cow", actor.getClass().getName());
		// The log has a single entry, so the constructor ran once.
		assertEquals(Arrays.asList(Thread.currentThread()), log);

		// A recompiled class is loaded anew.
		compile("Cow", source.replace("act() {", "act() { move(1);"));
		// Moves the class file's time 5000 ms ahead, so it is later than when the first Cow class
		// was loaded.
		new File(SCENARIO, "Cow.class").setLastModified(System.currentTimeMillis() + 5000);
		assertNotSame(actor.getClass(), spawn("Cow", 0, 64, 0).getClass());
	}

	@Test
	public void errorsGiveARedLineAndSpawnNothing() throws Exception {
		// SCENARIO has no Bat.java yet; the next call has a source but no class file.
		spawnBat("Did you forget to create the .java actor file?");
		Files.write(new File(SCENARIO, "Bat.java").toPath(), "public class Bat {}".getBytes());
		spawnBat("Did you forget to compile the .java actor file?");

		int entities = GameStart.world.func_72910_y().size();
		// Hero is a GreencraftActor subclass, yet spawning it must still print a red chat line and
		// add no entity.
		compile("Hero", "public class Hero extends de.cysarix.greencraft.api.GreencraftActor { public void act() { } }");
		printed();
		spawn("Hero", 0, 64, 0);
		assertTrue(printed().contains("[chat] RED "));
		assertEquals(entities, GameStart.world.func_72910_y().size());
	}

	/** Spawns the slider's first type, Bat, with the screen's button. */
	private static void spawnBat(String error) throws Exception {
		int entities = GameStart.world.func_72910_y().size();
		printed();
		useOn("actoritem", 0, 64, 0);
		GameStart.click(300, 195);
		// The button's spawn is attempted at the next server tick, so one tick runs before the
		// chat is read.
		GameStart.serverTick();
		String printed = printed();
		assertTrue(printed, printed.contains("[chat] RED Greencraft: " + error));
		assertEquals(entities, GameStart.world.func_72910_y().size());
	}

	/**
	 * Returns the first EntityCow in the world, or null while there is none.
	 */
	private static EntityCow cow() {
		for (Entity entity : GameStart.world.func_72910_y()) {
			if (entity instanceof EntityCow) {
				return (EntityCow) entity;
			}
		}
		return null;
	}
}
