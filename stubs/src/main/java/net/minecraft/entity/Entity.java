// Stand-in for Minecraft 1.8 (not the mod): a thing in the world.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity {
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z;
	public float field_70143_R;
	public boolean field_70124_G;
	public boolean field_70123_F;
	public boolean field_70160_al;
	public volatile boolean field_70128_L;
	private String customNameTag = "";
	private boolean alwaysRenderNameTag;
	private int fireSeconds;

	/**
	 * Ignores the world, which Minecraft's Entity stores and uses.
	 */
	public Entity(World world) {
	}

	/**
	 * Only sets the coordinates, whereas Minecraft also moves the entity's bounding box.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		field_70177_z = yaw;
	}

	public Vec3 func_174791_d() {
		return new Vec3(field_70165_t, field_70163_u, field_70161_v);
	}

	public Vec3 func_70040_Z() {
		double yaw = Math.toRadians(field_70177_z);
		return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
	}

	public void func_70016_h(double x, double y, double z) {
		field_70159_w = x;
		field_70181_x = y;
		field_70179_y = z;
	}

	public AxisAlignedBB func_174813_aQ() {
		return new AxisAlignedBB(field_70165_t - 0.3, field_70163_u, field_70161_v - 0.3, field_70165_t + 0.3, field_70163_u + 1.8, field_70161_v + 0.3);
	}

	public void func_96094_a(String name) {
		customNameTag = name;
	}

	public void func_174805_g(boolean always) {
		alwaysRenderNameTag = always;
	}

	public void func_70015_d(int seconds) {
		fireSeconds = seconds;
	}

	public void func_70066_B() {
		fireSeconds = 0;
	}

	/**
	 * Always false here, where Minecraft reports whether the entity is in water.
	 */
	public boolean func_70090_H() {
		return false;
	}

	public void func_70106_y() {
		field_70128_L = true;
	}

	/** Stand-in only, for the launcher's list: class, position, yaw, name tag, burning and motion. */
	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + field_70165_t + " " + field_70163_u + " " + field_70161_v + " yaw " + field_70177_z
				+ " tag '" + customNameTag + "'" + (fireSeconds > 0 ? " burning" : "") + " motion " + field_70159_w + " " + field_70181_x + " "
				+ field_70179_y;
	}
}
