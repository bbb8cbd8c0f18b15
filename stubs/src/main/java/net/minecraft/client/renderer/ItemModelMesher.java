// Stand-in for Minecraft 1.8 (not the mod): item models; says which model files are missing.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ItemModelMesher {
	public void func_178086_a(Item item, int meta, ModelResourceLocation location) {
		String name = location.toString(); // domain:path#variant
		String[] parts = name.substring(0, name.indexOf('#')).split(":", 2);
		if (ItemModelMesher.class.getClassLoader().getResource("assets/" + parts[0] + "/models/item/" + parts[1] + ".json") == null) {
			System.out.println("[model] missing " + location);
		}
	}
}
