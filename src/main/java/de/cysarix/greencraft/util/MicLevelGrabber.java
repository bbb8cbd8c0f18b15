package de.cysarix.greencraft.util;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.TargetDataLine;

/**
 * Reads the microphone's input level through Java Sound. The capture line is opened on first use
 * and kept open.
 */
public class MicLevelGrabber {

	private static final MicLevelGrabber INSTANCE = new MicLevelGrabber();

	// 8 kHz, 16 bit, mono, signed, little endian
	private static final AudioFormat FORMAT = new AudioFormat(8000, 16, 1, true, false);

	// Bytes read for one level: 50 ms of sound
	private static final int CHUNK_SIZE = 800;

	private TargetDataLine line;

	private boolean isOpened = false;

	public static MicLevelGrabber getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the peak of the sound read now, from 0 (silence) to 100 (full scale). Without a
	 * capture line it is 0.
	 */
	public synchronized int getLevel() {
		if (!isOpened) {
			isOpened = true;
			try {
				TargetDataLine newLine = AudioSystem.getTargetDataLine(FORMAT);
				newLine.open(FORMAT);
				newLine.start();
				line = newLine;
			} catch (Exception ex) {
				ex.printStackTrace();
				GreencraftLogger.error("No microphone could be found!");
			}
		}
		if (line == null) {
			return 0;
		}
		byte[] buffer = new byte[CHUNK_SIZE];
		int read = line.read(buffer, 0, buffer.length);
		int peak = 0;
		for (int i = 0; i + 1 < read; i += 2) {
			int sample = (short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8));
			peak = Math.max(peak, Math.abs(sample));
		}
		return peak * 100 / 32768;
	}
}
