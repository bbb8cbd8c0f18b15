/*
 * Defines an item that, when used, asks the mod's code manager to open the editor for a world. Its
 * constructor registers the item under name and puts it in the given tab.
 */
package de.cysarix.greencraft.model.item;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class WorldItem extends Item {

	private final String name = "worlditem";

	public WorldItem(CreativeTabs tab) {
		GameRegistry.registerItem(this, name);
		this.func_77655_b("greencraft_" + name); // unlocalized name
		this.func_77637_a(tab); // creative tab
	}

	public String getName() {
		return name;
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) { // only on server side
			// The world name is the fixed string MyWorld and is not taken from worldIn, so every
			// use opens the editor under that same name.
			GreencraftMod.getCodeManager().openEditorForWorld("MyWorld");
		}
		return itemStackIn;
	}
}
