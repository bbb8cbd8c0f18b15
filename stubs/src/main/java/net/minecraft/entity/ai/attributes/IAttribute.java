// Stand-in for Minecraft 1.8 (not the mod): an attribute such as movement speed.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
}
