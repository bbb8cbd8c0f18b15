/*
 * Each test compiles a MyWorld and actor classes into the scenario folder, resets with the reset
 * item and spawns actors. It then starts the run with the run item and ticks the server until the
 * actor's Minecraft entity reaches the expected state. Actors report through the shared log, which
 * is compared with an expected list. Entity fields are read from the entity the actor manager maps
 * to each actor.
 */
package de.cysarix.greencraft.api;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.client.main.GameStart;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityCow;

import org.junit.Test;

/** The actor's movement, state and surroundings (jobs 16, 17 and 18). */
public class GreencraftActorTest extends GameTest {

	/**
	 * Gives the Minecraft entity the actor manager keeps for an actor, so position, death and
	 * health can be checked on the game side.
	 */
	private static Entity entity(GreencraftActor actor) {
		return GreencraftMod.getActorManager().getEntityForActor(actor);
	}

	@Test
	public void actorsMoveTurnAndFly() throws Exception {
		// The counter n splits behaviour by act: act 1 places and rotates the pig, where rotation
		// 10 turned by -30 wraps to the logged 340. Act 2 logs and aims, then puts the pig at y
		// 70. Later acts move 4 and, once x is below -1, fly up 5.
		scenario("MyWorld: public void act() { }", "Pig: int n; public void act() { n++;"
				+ " if (n == 1) { setLocationRelativeToPlayer(5, 0, 0); setRotation(10); turn(-30); }"
				+ " if (n == 2) { log.add(getX() + \" \" + getY() + \" \" + getZ() + \" \" + getRotation()); turnTowards(5, 9);"
				+ " log.add(getRotation()); turnTowardsPlayer(); log.add(getRotation()); setLocation(0, 70, 0); }"
				+ " if (n > 2) { move(4); if (getX() < -1) fly(5); } }");
		use("resetitem");
		Entity pig = entity(spawn("Pig", 0, 64, 3));
		use("runitem");
		// The pig only gets above 72 by flying after being set to y 70.
		tickUntil(() -> pig.field_70163_u > 72);
		assertEquals(asList("5.0 64.0 0.0 340", 0, 90), log);
		// With rotation 90 the moves change only x, here to below -3, so z stays 0 and the yaw
		// stays 90.
		assertEquals(0, pig.field_70161_v, 1e-9);
		assertTrue(pig.field_70165_t < -3);
		assertEquals(90, pig.field_70177_z, 0);
	}

	@Test
	public void actorsShowTheirNameTagHealthAndFire() throws Exception {
		// The cow sets its tag, health and fire in its first act and logs them, then clears tag
		// and fire, in its 60th.
		scenario("MyWorld: public void act() { }", "Cow: int n; public void act() { n++;"
				+ " if (n == 1) { addText(\"Hi\"); setHealth(7); setBurning(true); }"
				+ " if (n == 60) { log.add(getText() + getHealth()); removeText(); setBurning(false); } }");
		use("resetitem");
		Entity cow = entity(spawn("Cow", 0, 64, 3));
		use("runitem");
		// The entity's toString shows tag, burning flag and health; the second wait sees the empty
		// tag left by act 60.
		tickUntil(() -> cow.toString().contains("tag 'Hi' burning") && cow.toString().endsWith("health 7.0"));
		tickUntil(() -> cow.toString().contains("tag '' motion"));
		assertEquals(asList("Hi7"), log);
	}

	@Test
	public void anExplosionStartsAtMostOncePer20TickEventsAndHurtsNoEntity() throws Exception {
		// Every creeper actor explodes in its 15th act.
		scenario("MyWorld: public void act() { }", "Pig: public void act() { }", "Creeper: int n; public void act() { if (++n == 15) explode(3); }");
		use("resetitem");
		Entity creeper = entity(spawn("Creeper", 0, 64, 3)), other = entity(spawn("Creeper", 1, 64, 3));
		EntityLivingBase pig = (EntityLivingBase) entity(spawn("Pig", 0, 64, 4));
		// Discards earlier output so only what the run prints is searched.
		printed();
		use("runitem");
		// The two explode in the same tick.
		for (int i = 0; i < 60 && !(creeper.field_70128_L && other.field_70128_L); i++) {
			// Stops once both creepers are dead, or after 60 ticks.
			GameStart.serverTick();
		}
		String printed = printed();
		// Exactly one "[explosion]" line, as first and last index agree, so the second creeper's
		// explosion in the same tick printed none.
		assertTrue(printed, printed.contains("[explosion]") && printed.indexOf("[explosion]") == printed.lastIndexOf("[explosion]"));
		// The pig's health is still 20 after the blast.
		assertEquals(20, pig.func_110143_aJ(), 0);
	}

	@Test
	public void actorsFindWhatSurroundsAndTouchesThem() throws Exception {
		// The pig queries only in its first act, since n++ > 0 returns from then on.
		scenario("MyWorld: public void act() { }", "Cow: public void act() { }", "Sheep: public void act() { }",
				"Pig: int n; public void act() { if (n++ > 0) return; log.add(getObjectsInRange(3, null));"
						+ " log.add(getObjectsInRange(3.01, Sheep.class)); log.add(getObjectsAtOffset(0, 0, 3, null));"
						+ " log.add(getOneObjectAtOffset(0, 0, 1, null)); log.add(getIntersectingObjects(null));"
						+ " log.add(getOneIntersectingObject(Cow.class)); log.add(isTouching(Sheep.class)); log.add(isTouchingPlayer());"
						+ " log.add(intersects(getOneObjectAtOffset(0, 0, 1, Cow.class))); removeTouching(null); }");
		use("resetitem");
		// Distances along z from the pig at 0.5: the cow actor at 1.2 is 0.7 away and the sheep at
		// 3.5 is 3.0 away.
		spawn("Pig", 0.5, 64, 0.5);
		// A mob that no actor drives touches the pig, ahead of the actors in the world's list.
		EntityCow mob = new EntityCow(GameStart.world);
		mob.func_70107_b(0.5, 64, 0);
		GameStart.world.func_72838_d(mob);
		GreencraftActor cow = spawn("Cow", 0.5, 64, 1.2), sheep = spawn("Sheep", 0.5, 64, 3.5);
		Entity cowEntity = entity(cow);
		use("runitem");
		// removeTouching(null) in the pig's act kills the touching cow's entity.
		tickUntil(() -> cowEntity.field_70128_L);
		// Range 3 yields only the cow while 3.01 reaches the sheep, and offset 3 hits the sheep at
		// 0.5 + 3. The unmanaged mob never appears, only actors do.
		assertEquals(asList(asList(cow), asList(sheep), asList(sheep), cow, asList(cow), cow, false, true, true), log);
	}
}
