/*
 * Defines one item with subtypes that toggles whether actors are acting: each use asks the run
 * manager to switch that state. Two model variants, one for name and one for stopName, are
 * registered for this single item.
 */
package de.cysarix.greencraft.model.item;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class RunItem extends Item {

	private final String name = "runitem";
	private final String stopName = "stopitem";

	public RunItem(CreativeTabs tab) {
		GameRegistry.registerItem(this, name);
		// Both variant names get the greencraft: prefix. Which variant a given stack shows is not
		// chosen in this class.
		ModelBakery.addVariantName(this, new String[]{"greencraft:" + name});
		ModelBakery.addVariantName(this, new String[]{"greencraft:" + stopName});
		this.func_77627_a(true); // has subtypes
		this.func_77655_b("greencraft_" + name); // unlocalized name
		this.func_77637_a(tab); // creative tab
	}

	public String getRunName() {
		return name;
	}

	public String getStopName() {
		return stopName;
	}

	/**
	 * Only the toggle happens here. The stack, and any subtype it carries, is returned unchanged.
	 */
	@Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer playerIn) {
		if (!worldIn.field_72995_K) { // only on server side
			GreencraftMod.getRunManager().switchActorsActing();
		}
		return itemStackIn;
	}
}
