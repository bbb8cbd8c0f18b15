// Stand-in for the Minecraft launcher (not the mod): runs in the game directory, starts the game with
// the mods in mods/*.jar, ticks the server and the client, and takes player actions from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.lwjgl.input.Keyboard;

public class Main {
	private static final Queue<Runnable> serverActions = new ConcurrentLinkedQueue<>();
	private static final Queue<Runnable> clientActions = new ConcurrentLinkedQueue<>();
	private static volatile boolean running = true;

	/**
	 * Ignores args, where Minecraft's Main parses launch options such as the game directory and
	 * user name.
	 */
	public static void main(String[] args) throws Exception {
		File[] jars = new File("mods").listFiles((dir, name) -> name.endsWith(".jar"));
		GameStart.start("Scenario", jars == null ? new File[0] : jars);
		Thread server = new Thread(() -> {
			while (running) {
				runAll(serverActions);
				GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
				// Single-player pauses while the open screen pauses the game.
				if (screen == null || !screen.func_73868_f()) {
					GameStart.serverTick();
				}
				// Sleeps a fixed 50 ms after each tick, so ticks come slower than 20 per second
				// once a tick takes time, whereas Minecraft subtracts the tick's own duration.
				sleep(50);
			}
		}, "Server thread");
		server.setDaemon(true);
		server.start();
		Thread reader = new Thread(Main::readActions, "Player");
		reader.setDaemon(true);
		reader.start();
		while (running) {
			GameStart.clientTick();
			runAll(clientActions);
			sleep(50);
		}
		System.exit(0);
	}

	private static void readActions() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
			String line;
			while (running && (line = in.readLine()) != null) {
				String[] words = line.trim().split(" ", 2);
				String rest = words.length > 1 ? words[1] : "";
				String[] numbers = rest.split(" ");
				switch (words[0]) {
				case "use":
					serverActions.add(() -> GameStart.item(rest).func_77659_a(stack(rest), GameStart.world, GameStart.player));
					break;
				case "useon":
					serverActions.add(() -> GameStart.item(numbers[0]).func_180614_a(stack(numbers[0]), GameStart.player, GameStart.world,
							new BlockPos(Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]), Integer.parseInt(numbers[3])), EnumFacing.UP,
							0.5F, 1, 0.5F));
					break;
				case "screen":
					clientActions.add(() -> {
						GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
						System.out.println("[screen] " + (screen == null ? "none" : screen.getClass().getSimpleName()));
						if (screen != null) {
							screen.func_73863_a(0, 0, 0);
						}
					});
					break;
				case "click":
					clientActions.add(() -> GameStart.click(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1])));
					break;
				case "type":
					clientActions.add(() -> rest.chars().forEach(c -> GameStart.type((char) c, Keyboard.KEY_NONE)));
					break;
				case "key":
					clientActions.add(() -> GameStart.type('\0', Keyboard.getKeyIndex(rest.toUpperCase())));
					break;
				case "list":
					serverActions.add(Main::list);
					break;
				case "wait":
					sleep(50L * Integer.parseInt(rest));
					break;
				case "quit":
					running = false;
					break;
				default:
					System.out.println("Unknown action: " + line);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Actions still queued run before the game ends.
		while (!serverActions.isEmpty() || !clientActions.isEmpty()) {
			sleep(50);
		}
		running = false;
	}

	/** The player's stack of the item; a new one in the first free slot when there is none, as taken from the creative tab. */
	private static ItemStack stack(String name) {
		Item item = GameStart.item(name);
		ItemStack[] inventory = GameStart.player.field_71071_by.field_70462_a;
		for (ItemStack stack : inventory) {
			if (stack != null && stack.func_77973_b() == item) {
				return stack;
			}
		}
		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i] == null) {
				return inventory[i] = new ItemStack(item);
			}
		}
		return new ItemStack(item);
	}

	private static void list() {
		for (Entity entity : GameStart.world.func_72910_y()) {
			System.out.println("[entity] " + entity);
		}
		for (ItemStack stack : GameStart.player.field_71071_by.field_70462_a) {
			if (stack != null) {
				System.out.println("[inventory] " + GameRegistry.name(stack.func_77973_b()) + " " + stack.func_77960_j());
			}
		}
	}

	private static void runAll(Queue<Runnable> actions) {
		for (Runnable action; (action = actions.peek()) != null; actions.poll()) {
			try {
				action.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
