// Stand-in for Forge (not the mod): keeps the registered items by name.
package net.minecraftforge.fml.common.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.item.Item;

public class GameRegistry {
	private static final Map<String, Item> items = new ConcurrentHashMap<>();

	public static void registerItem(Item item, String name) {
		items.put(name, item);
	}

	/** Stand-in only (for GameStart.item): the item registered under the name, or null. */
	public static Item item(String name) {
		return items.get(name);
	}

	/** Stand-in only (for the launcher's list): the name the item was registered under. */
	public static String name(Item item) {
		return items.entrySet().stream().filter(entry -> entry.getValue() == item).map(Map.Entry::getKey).findFirst().orElse("?");
	}
}
