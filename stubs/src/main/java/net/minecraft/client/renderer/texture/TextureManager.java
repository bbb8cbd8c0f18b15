// Stand-in for Minecraft 1.8 (not the mod): textures; prints each one bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation location) {
		String[] parts = location.toString().split(":", 2);
		boolean found = TextureManager.class.getClassLoader().getResource("assets/" + parts[0] + "/" + parts[1]) != null;
		System.out.println((found ? "[texture] " : "[texture] missing ") + location);
	}
}
