/*
 * Writes a sound file for the microphone and checks the levels of two reads in a row.
 */
package de.cysarix.greencraft.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import de.cysarix.greencraft.GameTest;
import de.cysarix.greencraft.api.Greencraft;

import org.junit.Test;

/** Job 10: the level of the stand-in microphone's mic.raw, read 800 bytes a call. */
public class MicLevelTest extends GameTest {

	@Test
	public void isZeroForSilenceAndHighForALoudSine() throws Exception {
		// 8400 samples; the first 400, 800 bytes, stay silent, so the first read gives 0.
		byte[] sound = new byte[16800];
		for (int i = 400; i < 8400; i++) {
			// Amplitude 20000 gives a level near 20000 * 100 / 32768 = 61 for the second read.
			short sample = (short) (20000 * Math.sin(i * 0.3));
			sound[2 * i] = (byte) sample;
			sound[2 * i + 1] = (byte) (sample >> 8);
		}
		File mic = new File("mic.raw");
		Files.write(mic.toPath(), sound);
		try {
			assertEquals(0, Greencraft.getMicLevel());
			assertTrue(Greencraft.getMicLevel() > 50);
		} finally {
			mic.delete();
		}
	}
}
