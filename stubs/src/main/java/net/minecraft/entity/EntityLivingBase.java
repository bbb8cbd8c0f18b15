// Stand-in for Minecraft 1.8 (not the mod): a living thing with health.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float field_70761_aq;
	public float field_70747_aH;
	private volatile float health = 20;

	public EntityLivingBase(World world) {
		super(world);
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		// No clamp here, where Minecraft keeps health between 0 and the maximum.
		this.health = health;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return () -> attribute == SharedMonsterAttributes.field_111263_d ? 0.25 : 0;
	}

	@Override
	public String toString() {
		return super.toString() + " health " + health;
	}
}
