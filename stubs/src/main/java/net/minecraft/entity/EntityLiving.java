// Stand-in for Minecraft 1.8 (not the mod): a mob.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityJumpHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
	public final EntityAITasks field_70714_bg = new EntityAITasks();
	public final EntityAITasks field_70715_bh = new EntityAITasks();
	private final EntityMoveHelper moveHelper = new EntityMoveHelper(this);
	private final EntityJumpHelper jumpHelper = new EntityJumpHelper();
	private final PathNavigate navigator = new PathNavigate();

	public EntityLiving(World world) {
		super(world);
	}

	public EntityMoveHelper func_70605_aq() {
		return moveHelper;
	}

	public EntityJumpHelper func_70683_ar() {
		return jumpHelper;
	}

	public PathNavigate func_70661_as() {
		return navigator;
	}

	/**
	 * Prints a line instead of playing a sound as Minecraft does.
	 */
	public void func_70642_aH() {
		System.out.println("[sound] " + getClass().getSimpleName() + " living sound");
	}
}
