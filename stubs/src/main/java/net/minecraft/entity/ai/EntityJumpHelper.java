// Stand-in for Minecraft 1.8 (not the mod): makes a mob jump.
package net.minecraft.entity.ai;

public class EntityJumpHelper {
	private boolean jumping;

	public void func_75660_a() {
		jumping = true;
	}
}
