/*
 * Holds the scenario-wide state that scenario code and the mod share through static members: a
 * running flag, an accumulated delay, one pending sound name and the current world. start() and
 * stop() flip the running flag and call the world's started() and stopped() hooks, logging any
 * exception they throw. ask() opens a dialog only while the scenario runs. getKey() and
 * isKeyDown() read the LWJGL keyboard, so init() must first create it.
 */
package de.cysarix.greencraft.api;

import de.cysarix.greencraft.util.GreencraftLogger;
import de.cysarix.greencraft.util.MicLevelGrabber;
import de.cysarix.greencraft.view.screen.AskScreen;

import net.minecraft.client.Minecraft;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;

public abstract class Greencraft {
	/**
	 * Sums every positive amount passed to delay(int) until resetDelay() sets it back to 0;
	 * delay(20), delay(-5), delay(10) leaves 30.
	 */
	private static int delay = 0;

	private static boolean isRunning = false;

	/**
	 * Nanosecond time of the newest keyboard event getKey has consumed; init() sets it to 0, so
	 * the first event always counts.
	 */
	private static long lastKeyEventTime;

	/**
	 * Indexed by key code, it holds whether the last event seen for that key was a press.
	 */
	private static final boolean[] isKeyPressReported = new boolean[Keyboard.KEYBOARD_SIZE];

	/**
	 * A later playSound call overwrites an unread name, so only the latest request survives until
	 * getAndResetSound reads it.
	 */
	private static String sound;

	private static GreencraftWorld world;

	public static void init() {
		try {
			Keyboard.create();
			Keyboard.enableRepeatEvents(true);
			lastKeyEventTime = 0;
		} catch (LWJGLException e) {
			e.printStackTrace();
		}
	}

	public static synchronized boolean isRunning() {
		return isRunning;
	}

	public static int getDelay() {
		return delay;
	}

	/**
	 * Returns the current sound and resets it. This method is for internal use
	 * only.
	 */
	public static String getAndResetSound() {
		// Returns null when no sound was requested since the last read.
		String soundHelper = sound;
		sound = null;
		return soundHelper;
	}

	/**
	 * Resets the delay time. This method is for internal use only.
	 */
	public static void resetDelay() {
		delay = 0;
	}

	/* ############## public API methods ############## */

	public static synchronized String ask(String prompt) {
		if (isRunning) {
			// Every failure path of ask returns an empty string: scenario not running, a screen
			// already set, or an exception.
			if (Minecraft.func_71410_x().field_71462_r == null) {
				try {
					if (prompt == null)
						prompt = "null";
					AskScreen askScreen = new AskScreen(prompt);
					Minecraft.func_71410_x().func_147108_a(askScreen);
					return askScreen.getAnswer();
				} catch (Exception ex) {
					ex.printStackTrace();
					return "";
				}
			} else {
				// Another screen is already open.
				return "";
			}
		} else {
			GreencraftLogger.error("Can not open ask dialog if the scenario is not running!");
			return "";
		}
	}

	public static void delay(int time) {
		// Zero and negative values are ignored.
		if (time > 0)
			delay += time;
	}

	public static String getKey() {
		try {
			Keyboard.poll();
			long currentKeyEventTime = Keyboard.getEventNanoseconds();
			// Only an event newer than the last one returned counts, and the release of a key whose
			// press was reported does not, so the same key press is never reported twice. With no
			// new event, KEY_NONE, or any exception, the result is null.
			if (currentKeyEventTime > lastKeyEventTime) {
				lastKeyEventTime = currentKeyEventTime;
				int key = Keyboard.getEventKey();
				boolean isReleaseOfReportedPress = !Keyboard.getEventKeyState() && isKeyPressReported[key];
				// The old flag is read before it is overwritten. Pressing A returns "A" and stores
				// true; the following release finds true, returns null and stores false.
				isKeyPressReported[key] = Keyboard.getEventKeyState();
				if (key != Keyboard.KEY_NONE && !isReleaseOfReportedPress) {
					return Keyboard.getKeyName(key);
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception ex) {
			return null;
		}
	}

	public static int getMicLevel() {
		return MicLevelGrabber.getInstance().getLevel();
	}

	public static int getRandomNumber(int limit) {
		// Truncation keeps the result within 0 to limit-1 for a positive limit; limit 6 gives 0 to
		// 5, and limit 0 always gives 0.
		return (int) (Math.random() * limit);
	}

	public static boolean isKeyDown(String keyName) {
		if (keyName == null) {
			GreencraftLogger.error("Null is not a valid key!");
			return false;
		} else {
			// Key names are looked up in uppercase, so "space" finds "SPACE".
			keyName = keyName.toUpperCase();
			int keyCode = Keyboard.getKeyIndex(keyName);
			if (keyCode == Keyboard.KEY_NONE) {
				GreencraftLogger.error("Could not find key " + keyName + "!");
				GreencraftLogger.error("Try using the following code to determine the key name of the last pressed key:");
				GreencraftLogger.error("Greencraft.write(Greencraft.getKey());");
				return false;
			} else {
				return Keyboard.isKeyDown(keyCode);
			}
		}
	}

	public static void playSound(String minecraftSound) {
		sound = minecraftSound;
	}

	public static GreencraftWorld getWorld() {
		return world;
	}

	public static void setWorld(GreencraftWorld world) {
		// A null world is rejected and the previous world stays set.
		if (world != null) {
			Greencraft.world = world;
		} else {
			GreencraftLogger.error("Error in Greencraft.setWorld()!");
			GreencraftLogger.error("The given world can not be null!");
		}
	}

	public static synchronized void start() {
		if (!isRunning) {
			GreencraftLogger.write("Trying to run scenario!");
			// The flag is set before started() runs, so ask() works inside it; a failing started()
			// still leaves the scenario running.
			isRunning = true;
			if (world != null) {
				try {
					world.started();
				} catch (Exception ex) {
					ex.printStackTrace();
					GreencraftLogger.error("An error has occurred in " + world.getClass().getSimpleName() + ".started()!");
					GreencraftLogger.error(ex.toString());
				}
			}
		}
	}

	public static synchronized void stop() {
		if (isRunning) {
			GreencraftLogger.write("Trying to stop scenario!");
			if (world != null) {
				try {
					world.stopped();
				} catch (Exception ex) {
					ex.printStackTrace();
					GreencraftLogger.error("An error has occurred in " + world.getClass().getSimpleName() + ".stopped()!");
					GreencraftLogger.error(ex.toString());
				}
			}
			// The flag is cleared only after stopped() returns, so the world can still use ask()
			// while stopping.
			isRunning = false;
		}
	}

	public static void write(String text) {
		if (text == null)
			text = "null";
		Minecraft.func_71410_x().field_71439_g.func_71165_d(text);
	}

}
