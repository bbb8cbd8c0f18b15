package de.cysarix.greencraft.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.api.Greencraft;

import org.junit.Test;

/** Job 10 without a capture line. Java Sound lists the lines once per JVM, hence two classes. */
public class NoMicrophoneTest extends GameTest {

	@Test
	public void givesZeroAndARedLine() {
		new File("mic.raw").delete();
		printed();
		assertEquals(0, Greencraft.getMicLevel());
		assertTrue(printed().contains("[chat] RED Greencraft: No microphone could be found!"));
	}
}
