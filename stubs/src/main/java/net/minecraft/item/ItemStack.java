// Stand-in for Minecraft 1.8 (not the mod): a stack of one item with metadata.
package net.minecraft.item;

public class ItemStack {
	private final Item item;
	private int metadata;

	public ItemStack(Item item) {
		this.item = item;
	}

	public Item func_77973_b() {
		return item;
	}

	public int func_77960_j() {
		return metadata;
	}

	public void func_77964_b(int metadata) {
		this.metadata = metadata;
	}
}
