/*
 * Defines a plain item with no tab and no use behavior; its constructor registers it and sets its
 * key from name.
 */
package de.cysarix.greencraft.model.item;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class GreencraftItem extends Item {

	private final String name = "greencraftitem";

	public GreencraftItem() {
		GameRegistry.registerItem(this, name);
		this.func_77655_b("greencraft_" + name); // unlocalized name
	}

	public String getName() {
		return name;
	}
}
