package de.cysarix.greencraft;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;

import javax.tools.ToolProvider;

import de.cysarix.greencraft.api.GreencraftActor;
import de.cysarix.greencraft.controller.main.GreencraftMod;
import net.minecraft.client.main.GameStart;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Starts the stand-in game with the mod once per test class (each class runs in a JVM of its own)
 * and keeps what the game prints.
 */
public abstract class GameTest {

	protected static final File SCENARIO = new File("mods/greencraft/Scenario");

	/** What scenario classes report back (they import the test class's static members). */
	public static final List<Object> log = new CopyOnWriteArrayList<>();

	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	@BeforeClass
	public static void startGame() throws Exception {
		final PrintStream console = System.out;
		System.setOut(new PrintStream(new java.io.OutputStream() {
			@Override
			public void write(int b) {
				console.write(b);
				printed.write(b);
			}
		}, true));
		// A class that needs Greencraft.properties writes it in a @ClassRule, which runs before
		// this; it is removed after the class.
		if (SCENARIO.exists()) {
			for (File file : SCENARIO.listFiles()) {
				file.delete();
			}
		}
		new File("mods/greencraft/DrJavaConfig.drjava").delete();
		GameStart.start("Scenario", new File(GreencraftMod.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
	}

	@Before
	public void clearLog() {
		log.clear();
	}

	@AfterClass
	public static void removeConfig() {
		new File("mods/greencraft/Greencraft.properties").delete();
	}

	/** What the game printed since the last call. */
	protected static String printed() {
		synchronized (printed) {
			String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
			printed.reset();
			return text;
		}
	}

	/** Writes the classes, given as name, source, name, source..., into the scenario folder and compiles them together against the mod. */
	protected static void compile(String... namesAndSources) throws Exception {
		List<String> args = new ArrayList<>(Arrays.asList("-cp", System.getProperty("java.class.path")));
		SCENARIO.mkdirs();
		for (int i = 0; i < namesAndSources.length; i += 2) {
			File file = new File(SCENARIO, namesAndSources[i] + ".java");
			Files.write(file.toPath(), namesAndSources[i + 1].getBytes(StandardCharsets.UTF_8));
			args.add(file.getPath());
		}
		assertTrue("compiles", ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) == 0);
	}

	/** Loads the compiled actor class through the mod and spawns a new actor of it. */
	protected static GreencraftActor spawn(String type, double x, double y, double z) throws Exception {
		GreencraftActor actor = (GreencraftActor) GreencraftMod.getCodeManager().getActorClass(type).newInstance();
		GreencraftMod.getActorManager().spawnActor(actor, x, y, z);
		return actor;
	}

	/** Right-click with the item registered under that name. */
	protected static void use(String item) {
		GameStart.item(item).func_77659_a(new ItemStack(GameStart.item(item)), GameStart.world, GameStart.player);
	}

	protected static void useOn(String item, int x, int y, int z) {
		GameStart.item(item).func_180614_a(new ItemStack(GameStart.item(item)), GameStart.player, GameStart.world,
				new BlockPos(x, y, z), EnumFacing.UP, 0.5F, 1, 0.5F);
	}

	/** Waits until the condition holds, at most for ten seconds. */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(10)) {
			assertTrue("in time", System.currentTimeMillis() < end);
		}
	}

	/** Runs server ticks until the condition holds, at most for ten seconds. */
	protected static void tickUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("in time", System.currentTimeMillis() < end);
			GameStart.serverTick();
			Thread.sleep(5);
		}
	}

	/**
	 * Writes scenario classes given as "Name: body" (MyWorld extends GreencraftWorld, the others GreencraftActor; the API, java.util
	 * and the test class's static members are imported) and compiles them together.
	 */
	protected void scenario(String... classes) throws Exception {
		String[] namesAndSources = new String[2 * classes.length];
		for (int i = 0; i < classes.length; i++) {
			String name = classes[i].substring(0, classes[i].indexOf(':'));
			namesAndSources[2 * i] = name;
			namesAndSources[2 * i + 1] = "import de.cysarix.greencraft.api.*; import java.util.*; import static " + getClass().getName()
					+ ".*; public class " + name + " extends Greencraft" + (name.equals("MyWorld") ? "World" : "Actor") + " {"
					+ classes[i].substring(name.length() + 1) + "}";
		}
		compile(namesAndSources);
	}
}
