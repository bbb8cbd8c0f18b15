// Stand-in for Minecraft 1.8 (not the mod): a mob's path finding; there is no path.
package net.minecraft.pathfinding;

public class PathNavigate {
	public void func_75499_g() {
	}
}
