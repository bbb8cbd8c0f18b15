/*
 * Defines an item that, when used on a block, asks the mod's actor manager to open its actor
 * selection window for that block's position. Its constructor registers the item under name and
 * puts it in the given tab.
 */
package de.cysarix.greencraft.model.item;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ActorItem extends Item {
	private final String name = "actoritem";

	public ActorItem(CreativeTabs tab) {
		// Creating an instance registers it, and the same name string also builds the greencraft_
		// key below.
		GameRegistry.registerItem(this, name);
		this.func_77655_b("greencraft_" + name); // unlocalized name
		this.func_77637_a(tab); // creative tab
	}

	public String getName() {
		return name;
	}

	/**
	 * Passes the clicked block position on. Returns true on both sides, even on the client, where
	 * nothing else happens.
	 */
	@Override
	public boolean func_180614_a(ItemStack stack, EntityPlayer playerIn, World worldIn, BlockPos pos, EnumFacing side, float hitX, float hitY, float hitZ) {
		if (!worldIn.field_72995_K) { // only on server side
			GreencraftMod.getActorManager().openActorSelectWindow(pos);
		}
		return true;
	}
}
