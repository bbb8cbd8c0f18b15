// Stand-in for Minecraft 1.8 (not the mod): the attributes mobs share.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
	public static final IAttribute field_111263_d = new IAttribute() {
	};
}
