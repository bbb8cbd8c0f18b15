// Stand-in for Minecraft 1.8 (not the mod): an entity's value of an attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance {
	double func_111126_e();
}
