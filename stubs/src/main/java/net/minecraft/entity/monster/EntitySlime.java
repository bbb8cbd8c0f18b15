// Stand-in for Minecraft 1.8 (not the mod): a slime, whose move helper turns it.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving {
	private final SlimeMoveHelper slimeMoveHelper = new SlimeMoveHelper(this);

	public EntitySlime(World world) {
		super(world);
	}

	@Override
	public EntityMoveHelper func_70605_aq() {
		return slimeMoveHelper;
	}

	static class SlimeMoveHelper extends EntityMoveHelper {
		private float yaw;

		SlimeMoveHelper(EntitySlime slime) {
			super(slime);
		}

		/**
		 * Ignores aggressive, which Minecraft's slime move helper also stores.
		 */
		public void func_179920_a(float yaw, boolean aggressive) {
			this.yaw = yaw;
		}
	}
}
