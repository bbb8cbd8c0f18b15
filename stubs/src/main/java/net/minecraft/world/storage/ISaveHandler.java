// Stand-in for Minecraft 1.8 (not the mod): the world's save folder.
package net.minecraft.world.storage;

public interface ISaveHandler {
	String func_75760_g();
}
