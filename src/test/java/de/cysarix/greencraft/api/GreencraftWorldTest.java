/*
 * World texts are checked through the summon and kill commands the game prints. Object handling is
 * checked through what the world's constructor logs, which runs when the reset item creates the
 * world.
 */
package de.cysarix.greencraft.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import de.cysarix.greencraft.GameTest;

import org.junit.Test;

/** The world's texts and objects (jobs 14 and 15). */
public class GreencraftWorldTest extends GameTest {

	@Test
	public void textsAreSummonedAndKilled() throws Exception {
		scenario("MyWorld: public MyWorld() { addText(\"Hi, \\\"you\\\" {x}\", 1, 2, 3); addTextRelativeToPlayer(\"Yo\", 1, 0, -1); removeAllTexts(); }"
				+ " public void act() { }");
		use("resetitem");
		String printed = printed();
		// Quotes inside the text are escaped in the command, while braces pass through.
		assertTrue(printed.contains("[command] /summon WitherSkull 1.0 2.0 3.0 {direction:[],CustomName: \"Hi, \\\"you\\\" {x}\", CustomNameVisible:1}"));
		// The relative offset 1, 0, -1 lands at 1.0 64.0 -1.0, so the player stands at 0, 64, 0.
		assertTrue(printed.contains("[command] /summon WitherSkull 1.0 64.0 -1.0 {direction:[],CustomName: \"Yo\", CustomNameVisible:1}"));
		assertTrue(printed.contains("[command] /kill @e[type=WitherSkull]"));
	}

	@Test
	public void objectsAreAddedFoundAndRemoved() throws Exception {
		// The constructor adds a pig and a cow, logs the count, the cow's position and both
		// lookups, removes both and logs the count again.
		scenario("Cow: public void act() { }", "Pig: public void act() { }", "MyWorld: public void act() { } public MyWorld() {"
				+ " Pig pig = new Pig(); addObject(pig, 0.5, 64, 3.5); addObjectRelativeToPlayer(new Cow(), 2, 0, 0);"
				+ " Cow cow = getObjects(Cow.class).get(0); log.add(numberOfObjects()); log.add(cow.getX() + \" \" + cow.getY());"
				+ " log.add(getObjects(Pig.class).equals(Arrays.asList(pig)) && getObjectsAt(0, 64, 3, null).equals(Arrays.asList(pig)));"
				+ " removeObject(pig); removeObjects(Arrays.asList(null, cow)); log.add(numberOfObjects()); }");
		use("resetitem");
		assertEquals(Arrays.asList(2, "2.0 64.0", true, 0), log);
		// The null in removeObjects prints a red line, yet the cow beside it is still removed, so
		// the count is 0.
		assertTrue(printed().contains("RED Greencraft: The given actor must not be null!"));
	}
}
