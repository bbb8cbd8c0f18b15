// Stand-in for Minecraft 1.8 (not the mod): a mob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySheep extends EntityLiving { public EntitySheep(World world) { super(world); } }
