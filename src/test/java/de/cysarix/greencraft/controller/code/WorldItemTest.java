/*
 * A class rule writes a Greencraft.properties that turns DrJava on and copies a launchable jar,
 * before the game starts. The world item then writes a MyWorld.java template, keeps an edited file
 * on later uses and writes a config naming the mod's jar. The launched program writes one line per
 * launch into drjava.log, which the test reads.
 */
package de.cysarix.greencraft.controller.code;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;

import de.cysarix.greencraft.GameTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** Job 3: the world item creates MyWorld.java, keeps an existing one and starts DrJava. */
public class WorldItemTest extends GameTest {

	// Runs before GameTest's @BeforeClass starts the game (a static initializer would run after it).
	@ClassRule
	public static ExternalResource config = new ExternalResource() {
		@Override
		protected void before() throws Exception {
			new File("mods/greencraft").mkdirs();
			// The jar named here is the one copied next.
			Files.write(new File("mods/greencraft/Greencraft.properties").toPath(), "useDrJava=true\nDrJavaVersion=drjava.jar\n".getBytes());
			Files.copy(new File("../../stubs/target/minecraft-forge-standin-1.8-drjava.jar").toPath(),
					new File("mods/greencraft/drjava.jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
			// Drops an old log so the wait sees only launches from this run.
			new File("drjava.log").delete();
		}
	};

	@Test
	public void createsKeepsAndOpensMyWorld() throws Exception {
		File world = new File(SCENARIO, "MyWorld.java");
		use("worlditem");
		String source = new String(Files.readAllBytes(world.toPath()));
		assertTrue(source, source.contains("public class MyWorld extends GreencraftWorld"));
		// Compiling proves the template is valid source.
		compile("MyWorld", source);

		Files.write(world.toPath(), "// edited".getBytes(), StandardOpenOption.APPEND);
		use("worlditem");
		// The second use keeps the appended edit.
		assertTrue(new String(Files.readAllBytes(world.toPath())).endsWith("// edited"));

		String config = new String(Files.readAllBytes(new File("mods/greencraft/DrJavaConfig.drjava").toPath()));
		assertTrue(config, config.contains(new File("mods/greencraft-1.1.jar").getAbsolutePath()));
		File log = new File("drjava.log");
		// Two lines, one per use of the world item, each naming the config and the world's file.
		waitUntil(() -> log.exists() && Files.readAllLines(log.toPath()).size() >= 2);
		for (String line : Files.readAllLines(log.toPath())) {
			assertTrue(line, line.startsWith("-config ") && line.endsWith(" " + world.getAbsolutePath()));
		}
	}
}
