// Stand-in for Minecraft 1.8 + Forge (not the mod): starts the game (window, client, server, world,
// mods, player) and runs one server or client tick, for the launcher and the tests.
package net.minecraft.client.main;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class GameStart {
	public static World world;
	public static EntityPlayerSP player;

	/** Creates the window, the client, the server and its world, loads the mods found in modSources (directories of classes or jars) and spawns the player. */
	public static void start(String worldFolderName, File... modSources) {
		try {
			Display.setDisplayMode(new DisplayMode(427, 240));
			Display.setTitle("Minecraft 1.8 stand-in");
			Display.create();
			Minecraft mc = new Minecraft();
			new IntegratedServer();
			world = new World(() -> worldFolderName);
			for (File source : modSources) {
				for (String className : classNames(source)) {
					loadMod(className);
				}
			}
			player = new EntityPlayerSP(world, "Player");
			player.field_71075_bZ.field_75098_d = true;
			player.func_70107_b(0, 64, 0);
			mc.field_71439_g = player;
			world.func_72838_d(player);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static List<String> classNames(File source) throws Exception {
		List<String> names = new ArrayList<>();
		if (source.isDirectory()) {
			Path root = source.toPath();
			try (Stream<Path> files = Files.walk(root)) {
				files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
			}
		} else {
			try (JarFile jar = new JarFile(source)) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					String name = entries.nextElement().getName();
					if (name.endsWith(".class")) {
						names.add(name);
					}
				}
			}
		}
		names.replaceAll(name -> name.substring(0, name.length() - ".class".length()).replace('/', '.'));
		return names;
	}

	private static void loadMod(String className) throws Exception {
		Class<?> modClass;
		try {
			modClass = Class.forName(className, false, GameStart.class.getClassLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			return;
		}
		if (!modClass.isAnnotationPresent(Mod.class)) {
			return;
		}
		Object mod = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			if (field.isAnnotationPresent(Mod.Instance.class)) {
				field.setAccessible(true);
				field.set(null, mod);
			}
		}
		for (Method method : modClass.getDeclaredMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
					&& method.getParameterTypes()[0].isAssignableFrom(FMLInitializationEvent.class)) {
				method.setAccessible(true);
				method.invoke(mod, new FMLInitializationEvent(Side.CLIENT));
			}
		}
	}

	/** One server tick: the scheduled tasks, tick start, each living entity updated and moved, the dead removed, tick end. */
	public static void serverTick() {
		MinecraftServer.func_71276_C().runScheduledTasks();
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (Entity entity : world.func_72910_y()) {
			if (entity instanceof EntityLivingBase && !entity.field_70128_L) {
				MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent((EntityLivingBase) entity));
				entity.func_70107_b(entity.field_70165_t + entity.field_70159_w, entity.field_70163_u + entity.field_70181_x,
						entity.field_70161_v + entity.field_70179_y);
				if (entity instanceof EntityLiving) {
					((EntityLiving) entity).func_70605_aq().step();
				}
				if (((EntityLivingBase) entity).func_110143_aJ() <= 0) {
					entity.func_70106_y();
				}
			}
		}
		world.func_72910_y().removeIf(entity -> entity.field_70128_L);
		world.field_73010_i.removeIf(entity -> entity.field_70128_L);
		FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** One client tick, on the thread that called start: window and keyboard events, then the open screen's update. */
	public static void clientTick() {
		Display.update();
		if (Keyboard.isCreated()) {
			while (Keyboard.next()) {
			}
		}
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen != null) {
			screen.func_73876_c();
		}
	}

	/** The player clicks at x y on the open screen: mouse button 0 pressed and released. */
	public static void click(int x, int y) {
		screenInput("func_73864_a", new Class<?>[] { int.class, int.class, int.class }, x, y, 0);
		screenInput("func_146286_b", new Class<?>[] { int.class, int.class, int.class }, x, y, 0);
	}

	/** A key typed into the open screen. */
	public static void type(char character, int keyCode) {
		screenInput("func_73869_a", new Class<?>[] { char.class, int.class }, character, keyCode);
	}

	// The screen's input methods are protected, as in Minecraft, where the game's own input loop calls them.
	private static void screenInput(String name, Class<?>[] types, Object... args) {
		GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen != null) {
			try {
				Method method = GuiScreen.class.getDeclaredMethod(name, types);
				method.setAccessible(true);
				method.invoke(screen, args);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The item registered under the name. */
	public static Item item(String name) {
		return GameRegistry.item(name);
	}
}
