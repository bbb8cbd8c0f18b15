package net.minecraft.entity.monster;

import net.minecraft.entity.ai.EntityMoveHelper;

/**
 * A Helper class for handling the slime's move helper (which cannot be accessed directly)
 *
 */
public class SlimeHelper {

	/**
	 * Turns a Slime
	 *
	 * @param entity The slime
	 * @param yaw Rotation to which the slime will be turned
	 */
	public void turnSlime(EntitySlime entity, float yaw) {
		// The cast below throws ClassCastException if the move helper is not an
		// EntitySlime.SlimeMoveHelper.
		EntityMoveHelper moveHelper = entity.func_70605_aq();
		((EntitySlime.SlimeMoveHelper) moveHelper).func_179920_a(yaw, true);
	}

	/**
	 * Sets the slime's move helper direction to its current yaw.
	 *
	 * @param entity The slime
	 */
	public void adjustJumpDelay(EntitySlime entity) {
		// Uses the slime's own field_70177_z as the direction.
		EntityMoveHelper moveHelper = entity.func_70605_aq();
		((EntitySlime.SlimeMoveHelper) moveHelper).func_179920_a(entity.field_70177_z, true);

	}

}
