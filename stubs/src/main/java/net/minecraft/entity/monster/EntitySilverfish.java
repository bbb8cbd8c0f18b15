// Stand-in for Minecraft 1.8 (not the mod): a mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySilverfish extends EntityLiving { public EntitySilverfish(World world) { super(world); } }
