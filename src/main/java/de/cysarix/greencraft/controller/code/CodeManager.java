package de.cysarix.greencraft.controller.code;

import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.model.actor.MinecraftLivingEntities;
import de.cysarix.greencraft.util.GreencraftLogger;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads and reloads user-written actor and world classes from a per-scenario folder, and opens
 * their sources in an external editor.
 */
public class CodeManager {

	private URLClassLoader classLoader;
	private HashMap<String, Long> cachedClasses;
	private File scenarioFolder;

	// If DrJava is used, the Process will be referenced here for
	// further use.
	private Process drJavaProcess = null;

	public void init(String scenarioName) {
		// The path is relative to the working directory; for example, scenario "Farm" resolves to
		// <cwd>/mods/greencraft/Farm. Call this before any other method, because the folder and
		// the cache are null until then.
		scenarioFolder = new File("mods/greencraft/" + scenarioName + "/").getAbsoluteFile();
		cachedClasses = new HashMap<String, Long>();
		// creates the first class loader
		createNewClassLoader();
		// close any open DrJava program so that the selected scenario folder is
		// updated
		closeEditor();
	}

	/**
	 * A fresh loader is needed to pick up a changed .class file under the same name, because a
	 * loader keeps returning the class it already defined. The parent is this mod's loader, so
	 * user classes can see the mod's API.
	 */
	private void createNewClassLoader() {
		try {
			if (!scenarioFolder.exists()) {
				scenarioFolder.mkdirs();
			}
			classLoader = URLClassLoader.newInstance(new URL[] { scenarioFolder.toURI().toURL() },
					getClass().getClassLoader());
		} catch (Exception ex) {
			ex.printStackTrace();
			GreencraftLogger.error("An unidentified error occurred!");
			GreencraftLogger.error(ex.toString());
		}
	}

	/**
	 * Only the first launched editor process is tracked. Windows opened later by openEditorForFile
	 * are not stopped here.
	 */
	private void closeEditor() {
		if (drJavaProcess != null) {
			drJavaProcess.destroyForcibly();
			drJavaProcess = null;
		}
	}

	/**
	 * An existing file is never overwritten. The template's ExampleWorld is replaced by worldName,
	 * so the public class name matches the file name, as the Java compiler requires.
	 */
	public void openEditorForWorld(String worldName) {
		try {
			File worldFile = new File(scenarioFolder, worldName + ".java");
			if (worldFile.exists()) {
				// your world class already exists, so long live it!
				GreencraftLogger.write("Existing world file found!");
			} else {
				// no file with your desired name exists, let's look at the
				// example world!
				InputStream stream = getClass().getClassLoader()
						.getResourceAsStream("assets/greencraft/code/ExampleWorld.txt");
				// If the template resource is missing, stream is null, this constructor throws,
				// and the outer catch only prints the trace.
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
				String line;
				ArrayList<String> lines = new ArrayList<String>();
				try {
					while ((line = reader.readLine()) != null) {
						line = line.replace("ExampleWorld", worldName);
						lines.add(line);
					}
				} catch (IOException ioex) {
					ioex.printStackTrace();
				} finally {
					reader.close();
				}
				// the example world is read out and ready to be copied
				if (!worldFile.createNewFile()) {
					GreencraftLogger.error("An error has occurred!");
					GreencraftLogger.error("The new world file could not be created!");
					return;
				}
				PrintWriter writer = new PrintWriter(worldFile, "UTF-8");
				for (int i = 0; i < lines.size(); i++) {
					if (lines.get(i) != null) {
						writer.println(lines.get(i));
					} else {
						writer.println("");
					}
				}
				writer.close();

				GreencraftLogger.write("New world file created!");
			}

			openEditorForFile(worldFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same rules as openEditorForWorld, with ExampleActor replaced by actorName.
	 */
	public void openEditorForActor(String actorName) {
		try {
			File actorFile = new File(scenarioFolder, actorName + ".java");
			if (actorFile.exists()) {
				// your actor class already exists, so long live it!
				GreencraftLogger.write("Existing actor file found!");
			} else {
				// no file with your desired name exists, let's look at the
				// example actor!
				InputStream stream = getClass().getClassLoader()
						.getResourceAsStream("assets/greencraft/code/ExampleActor.txt");
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
				String line;
				ArrayList<String> lines = new ArrayList<String>();
				try {
					while ((line = reader.readLine()) != null) {
						line = line.replace("ExampleActor", actorName);
						lines.add(line);
					}
				} catch (IOException ioex) {
					ioex.printStackTrace();
				} finally {
					reader.close();
				}
				// the example actor is read out and ready to be copied
				if (!actorFile.createNewFile()) {
					GreencraftLogger.error("An error has occurred!");
					GreencraftLogger.error("The new actor file could not be created!");
					return;
				}
				PrintWriter writer = new PrintWriter(actorFile, "UTF-8");
				for (int i = 0; i < lines.size(); i++) {
					if (lines.get(i) != null) {
						writer.println(lines.get(i));
					} else {
						writer.println("");
					}
				}
				writer.close();

				GreencraftLogger.write("New actor file created!");
			}

			openEditorForFile(actorFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openEditorForFile(File file) {
		String filePath = file.getAbsolutePath();
		String configFilePath = generateConfig();
		String sep = File.separator;

		// open file explorer
		try {
			// The folder is shown even when the editor is disabled. A failure here does not stop
			// the editor launch.
			Desktop.getDesktop().open(file.getAbsoluteFile().getParentFile());
		} catch (Exception e) {
			e.printStackTrace();
		}

		// start DrJava with the generated config and the selected file
		if (GreencraftMod.useDrJava) {
			try {
				// arguments are passed separately so paths with spaces stay intact
				String[] command = new String[] { "java", "-jar",
						"mods" + sep + "greencraft" + sep + GreencraftMod.drJavaVersion, "-config",
						String.valueOf(configFilePath), filePath };
				// the editor's output goes to the game's console, so its pipes never fill up
				ProcessBuilder editor = new ProcessBuilder(command).redirectErrorStream(true)
						.redirectOutput(ProcessBuilder.Redirect.INHERIT);
				if (drJavaProcess == null) {
					drJavaProcess = editor.start();
				} else {
					// this starts a new window and keeps the old one open
					editor.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the absolute config path, or null if anything fails. An existing config is reused
	 * unchanged, so template changes only apply after deleting that file.
	 */
	private String generateConfig() {
		String configFilePath = null;
		try {
			File configFile = new File("mods/greencraft/DrJavaConfig.drjava");
			if (configFile.exists()) {
				// use the already-existing config
			} else {
				// get the standard config and modify the greencraft-1.1.jar
				// path
				InputStream stream = getClass().getClassLoader()
						.getResourceAsStream("assets/greencraft/code/StandardDrJavaConfig.txt");
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
				String line;

				// get new path of the greencraft jar
				File greencraftJar = new File("mods/greencraft-1.1.jar");
				String greencraftJarPath = greencraftJar.getAbsolutePath();
				// Each backslash is doubled before substitution; for example, C:\mc\mods becomes
				// C:\\mc\\mods.
				greencraftJarPath = greencraftJarPath.replace("\\", "\\\\");

				ArrayList<String> lines = new ArrayList<String>();
				while ((line = reader.readLine()) != null) {
					line = line.replace("PathToGreencraftJar", greencraftJarPath);
					lines.add(line);
				}
				reader.close();

				configFile.createNewFile();
				PrintWriter writer = new PrintWriter(configFile, "UTF-8");
				for (int i = 0; i < lines.size(); i++) {
					if (lines.get(i) != null) {
						writer.println(lines.get(i));
					} else {
						writer.println("");
					}
				}
				writer.close();

				GreencraftLogger.write("New DrJava config file created!");
			}
			configFilePath = configFile.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configFilePath;
	}

	/**
	 * Returns the named class, or null after logging when the .java or .class file is missing. The
	 * source is only checked for, never compiled here.
	 */
	public Class getActorClass(String actorName) {
		try {
			File actorFile = new File(scenarioFolder, actorName + ".java");
			if (actorFile.exists()) {
				// your actor source exists and is ready for compiling
				File actorClassFile = new File(scenarioFolder, actorName + ".class");
				if (actorClassFile.exists()) {
					// The cached value is the stamp written onto the .class file itself. A
					// recompile makes the file newer than the cache. A lastModified of 0, which
					// File returns when the time cannot be read, also counts as changed.
					long currentTime = System.currentTimeMillis();
					Long lastModified = cachedClasses.get(actorName);

					if (lastModified == null) {
						// this class could not be found, so it must be new
						GreencraftLogger.write("New Class found and buffered!");
						actorClassFile.setLastModified(currentTime);
						cachedClasses.put(actorName, currentTime);
					} else if (actorClassFile.lastModified() == 0 || lastModified < actorClassFile.lastModified()) {
						// the class file has been edited since it was cached
						GreencraftLogger.write("Class has changed!");
						actorClassFile.setLastModified(currentTime);
						// Other classes are then treated as new on their next request. They are
						// re-stamped without another loader reset.
						cachedClasses.clear(); // current solution: only
												// buffers the latest edited
												// class file
						cachedClasses.put(actorName, currentTime);

						createNewClassLoader(); // reset the classLoader to
												// properly reload changed
												// classes
					}

					// With initialize set to true, static initializers run the first time each
					// loader loads the class.
					return Class.forName(actorName, true, classLoader);
				} else {
					GreencraftLogger.error("An error has occurred!");
					GreencraftLogger.error("Did you forget to compile the .java actor file?");
				}
			} else {
				GreencraftLogger.error("An error has occurred!");
				GreencraftLogger.error("Did you forget to create the .java actor file?");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			GreencraftLogger.error("An unidentified error has occurred!");
			GreencraftLogger.error(ex.toString());
		}
		return null;
	}

	public Class getEntityClass(String entityClassName) {
		Class entityClass = null;
		try {
			// The name must equal a ShortNames constant exactly, and its ordinal indexes
			// FULL_NAMES, so both lists must stay in the same order. An unknown name throws, is
			// logged, and null is returned.
			String fullName = MinecraftLivingEntities.FULL_NAMES[MinecraftLivingEntities.ShortNames.valueOf(entityClassName)
					.ordinal()];
			entityClass = Class.forName(fullName);
		} catch (Exception ex) {
			ex.printStackTrace();
			GreencraftLogger.error("An unidentified error has occurred!");
			GreencraftLogger.error(ex.toString());
		}
		return entityClass;
	}

	/**
	 * Shares the cache and loader with getActorClass, so reloading a changed world also gives
	 * actor classes a fresh loader.
	 */
	public Class getWorldClass(String worldName) {
		try {
			File worldFile = new File(scenarioFolder, worldName + ".java");
			if (worldFile.exists()) {
				// your world source exists and is ready for compiling
				File worldClassFile = new File(scenarioFolder, worldName + ".class");
				if (worldClassFile.exists()) {
					long currentTime = System.currentTimeMillis();
					Long lastModified = cachedClasses.get(worldName);

					if (lastModified == null) {
						// this class could not be found, so it must be new
						GreencraftLogger.write("New Class found and buffered!");
						worldClassFile.setLastModified(currentTime);
						cachedClasses.put(worldName, currentTime);
					} else if (worldClassFile.lastModified() == 0 || lastModified < worldClassFile.lastModified()) {
						// the class file has been edited since it was cached
						GreencraftLogger.write("Class has changed!");
						worldClassFile.setLastModified(currentTime);
						cachedClasses.clear(); // current solution: only
												// buffers the latest edited
												// class file
						cachedClasses.put(worldName, currentTime);

						createNewClassLoader(); // reset the classLoader to
												// properly reload changed
												// classes
					}

					return Class.forName(worldName, true, classLoader);
				} else {
					GreencraftLogger.error("An error has occurred!");
					GreencraftLogger.error("Did you forget to compile the .java world file?");
				}
			} else {
				GreencraftLogger.error("An error has occurred!");
				GreencraftLogger.error("Did you forget to create the .java world file?");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			GreencraftLogger.error("An unidentified error has occurred!");
			GreencraftLogger.error(ex.toString());
		}
		return null;
	}

}
