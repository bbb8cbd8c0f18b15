// Stand-in for Minecraft 1.8 (not the mod): item model variants; says which model files are missing.
package net.minecraft.client.resources.model;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelBakery {
	public static void addVariantName(Item item, String... names) {
		for (String name : names) {
			ResourceLocation location = new ResourceLocation(name);
			String[] parts = location.toString().split(":", 2);
			if (ModelBakery.class.getClassLoader().getResource("assets/" + parts[0] + "/models/item/" + parts[1] + ".json") == null) {
				System.out.println("[model] missing " + location);
			}
		}
	}
}
