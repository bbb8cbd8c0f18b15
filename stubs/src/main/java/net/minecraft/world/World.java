// Stand-in for Minecraft 1.8 (not the mod): the server's world, a list of entities without blocks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.world.ExplosionEvent;

public class World {
	public boolean field_72995_K;
	public final List<EntityPlayer> field_73010_i = new CopyOnWriteArrayList<>();
	private final List<Entity> loadedEntities = new CopyOnWriteArrayList<>();
	private final ISaveHandler saveHandler;

	public World(ISaveHandler saveHandler) {
		this.saveHandler = saveHandler;
	}

	public List<Entity> func_72910_y() {
		return loadedEntities;
	}

	public ISaveHandler func_72860_G() {
		return saveHandler;
	}

	public boolean func_72838_d(Entity entity) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
			return false;
		}
		loadedEntities.add(entity);
		if (entity instanceof EntityPlayer) {
			field_73010_i.add((EntityPlayer) entity);
		}
		return true;
	}

	/**
	 * Scans every loaded entity rather than only nearby chunks.
	 */
	public List<Entity> func_72839_b(Entity excluded, AxisAlignedBB box) {
		List<Entity> result = new ArrayList<>();
		for (Entity entity : loadedEntities) {
			if (entity != excluded && entity.func_174813_aQ().intersects(box)) {
				result.add(entity);
			}
		}
		return result;
	}

	public List<Entity> func_72872_a(Class<?> type, AxisAlignedBB box) {
		List<Entity> result = new ArrayList<>();
		for (Entity entity : func_72839_b(null, box)) {
			if (type.isInstance(entity)) {
				result.add(entity);
			}
		}
		return result;
	}

	/**
	 * Unlike Minecraft, breaks no blocks and takes a flat strength from the health of each living
	 * entity within 2 * strength, ignoring distance and exposure.
	 */
	public void func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean smoking) {
		if (MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(this))) {
			return;
		}
		System.out.println("[explosion] " + x + " " + y + " " + z + " " + strength);
		List<Entity> affected = new ArrayList<>();
		for (Entity entity : loadedEntities) {
			double dx = entity.field_70165_t - x, dy = entity.field_70163_u - y, dz = entity.field_70161_v - z;
			if (entity instanceof EntityLivingBase && Math.sqrt(dx * dx + dy * dy + dz * dz) <= 2 * strength) {
				affected.add(entity);
			}
		}
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(this, affected));
		for (Entity entity : affected) {
			EntityLivingBase living = (EntityLivingBase) entity;
			living.func_70606_j(living.func_110143_aJ() - strength);
		}
	}

	/**
	 * Prints the sound instead of playing it to players.
	 */
	public void func_72956_a(Entity entity, String name, float volume, float pitch) {
		System.out.println("[sound] " + name + " at " + entity.getClass().getSimpleName());
	}
}
