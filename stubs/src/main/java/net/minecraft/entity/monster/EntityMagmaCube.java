// Stand-in for Minecraft 1.8 (not the mod): a mob.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityMagmaCube extends EntitySlime { public EntityMagmaCube(World world) { super(world); } }
