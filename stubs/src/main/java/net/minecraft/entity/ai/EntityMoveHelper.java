// Stand-in for Minecraft 1.8 (not the mod): moves a mob toward a target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

public class EntityMoveHelper {
	private final EntityLiving entity;
	private double x, z, speed;
	private boolean hasTarget;

	public EntityMoveHelper(EntityLiving entity) {
		this.entity = entity;
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		this.x = x;
		this.z = z;
		this.speed = speed;
		hasTarget = true;
	}

	/** Stand-in only (for the server tick): one step of speed x movement speed toward the target in x and z, then forgets it. */
	public void step() {
		if (!hasTarget) {
			return;
		}
		hasTarget = false;
		double dx = x - entity.field_70165_t;
		double dz = z - entity.field_70161_v;
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = Math.min(distance, speed * entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
		if (distance > 0) {
			entity.func_70107_b(entity.field_70165_t + dx / distance * step, entity.field_70163_u, entity.field_70161_v + dz / distance * step);
		}
	}
}
