/*
 * Defines an item that, when used, asks the mod's run manager to reset the world it was used in.
 * Its constructor registers the item under name and puts it in the given tab.
 */
package de.cysarix.greencraft.model.item;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ResetItem extends Item {

	private final String name = "resetitem";

	public ResetItem(CreativeTabs tab) {
		GameRegistry.registerItem(this, name);
		this.func_77655_b("greencraft_" + name); // unlocalized name
		this.func_77637_a(tab); // creative tab
	}

	public String getName() {
		return name;
	}

	/**
	 * The world passed to resetWorld is always the server-side one, because the call sits inside
	 * the check. On the client, the stack is simply handed back.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) { // only on server side
			GreencraftMod.getRunManager().resetWorld(worldIn);
		}
		return itemStackIn;
	}
}
