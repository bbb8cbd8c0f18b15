package de.cysarix.greencraft.api;

import de.cysarix.greencraft.controller.main.GreencraftMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.SlimeHelper;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Vec3;

/**
 * The public API only records requests in fields. executeActions pushes them to the entity, and
 * reset() then clears the per-tick ones. Because of this, several move() or fly() calls within one
 * act() add up.
 */
public abstract class GreencraftActor {
	/**
	 * Sentinel for a health value not yet read from the entity. getHealth reports 0 while it is
	 * set.
	 */
	private static final float HEALTH_NOT_INITIALIZED = -1;

	/**
	 * One shared margin, used with the entity's box by every touching and intersection query.
	 */
	private static final double BOUNDING_BOX_EXPANSION = 0.3;

	private boolean addedToWorld = false;

	private EntityLivingBase entity;

	// This helper class is responsible for turning a slime.
	private SlimeHelper slimeHelper = new SlimeHelper();

	/* Values that can be set by a user */

	// The position of this actor
	private double posX = 0;

	private double posY = 0;

	private double posZ = 0;

	// An user can set the location of an actor directly by using the
	// methods setLocation(...) or setLocationRelativeToPlayer(...). In
	// this case he doesn't want to interact with the entity in the
	// ordinary way (falling, jumping etc.).
	// However if the user goes back to interact with an entity in the
	// ordinary way, all changes made to the location of that entity must
	// stop.
	private boolean isLocationSetByUser = false;

	// The rotation in degrees (See turn(int).)
	private int rotation = 0;

	// The current fly speed (See fly(double).)
	private double flySpeed = 0;

	// The current move speed (See move(double).)
	private double moveSpeed = 0;

	// The currently displayed name tag
	private String nameTag = "";

	// Signalizes if a sound is requested.
	private boolean soundRequested = false;

	// The current health of this actor (See setHealth(int).)
	private float health = HEALTH_NOT_INITIALIZED;

	// When the user has set the health, it needs to be changed in the
	// world.
	private boolean isHealthSetByUser = false;

	// If the user wants to set this actor on fire.
	private boolean isBurning = false;

	// An user can trigger an explosion of this actor.
	private int explosionRadius = 0;

	public GreencraftActor() {
	}

	/*
	 * ######################## Interface for the main mod and the view package
	 * ########################
	 */

	public void addedToWorldInternal(EntityLivingBase entity) {
		this.entity = entity;

		// A location set before spawning is applied first, so the position read back right after
		// reflects it.
		if (isLocationSetByUser) {
			entity.func_70107_b(posX, posY, posZ);
		}
		Vec3 position = entity.func_174791_d();
		posX = position.field_72450_a;
		posY = position.field_72448_b;
		posZ = position.field_72449_c;

		entity.func_96094_a(nameTag);

		if (soundRequested) {
			((EntityLiving) entity).func_70642_aH();
		}

		// Health set before spawning is pushed to the entity. Otherwise the actor adopts the
		// entity's own health.
		if (health == HEALTH_NOT_INITIALIZED) {
			health = entity.func_110143_aJ();
		} else {
			entity.func_70606_j(health);
		}

		// Set before the hook runs, so queries made inside addedToWorld() already see the actor as
		// added.
		addedToWorld = true;
		addedToWorld();
	}

	public void executeActions() {
		entity.func_96094_a(nameTag);

		if (soundRequested) {
			((EntityLiving) entity).func_70642_aH();
		}

		if (isBurning) {
			entity.func_70015_d(1);
		} else {
			entity.func_70066_B();
		}

		// This applies only in the tick the location was set. reset() clears the flag, so the next
		// tick moves the entity normally again.
		if (isLocationSetByUser) {
			entity.field_70143_R = 0;
			entity.func_70107_b(posX, posY, posZ);
		}

		entity.field_70177_z = rotation;
		entity.field_70761_aq = rotation;
		if (entity instanceof EntitySlime) {
			slimeHelper.turnSlime(((EntitySlime) entity), rotation);
		}

		// Without a fly request nothing is forced. A negative fly speed is dropped while
		// field_70124_G is true. Example: fly(5) sets field_70181_x to 0.5.
		if (flySpeed == 0 || (flySpeed < 0 && entity.field_70124_G)) {
			entity.field_70160_al = false;
		} else {
			entity.field_70181_x = flySpeed * 0.1;
			entity.field_70160_al = true;
			entity.field_70143_R = 0;
		}

		Vec3 lookVec = entity.func_70040_Z();

		if (entity.field_70160_al) {
			// The speed is scaled by the attribute value and halved. A speed of 1 with an
			// attribute of 0.25 gives 0.125. This mutates moveSpeed, which reset() zeroes
			// afterwards.
			moveSpeed *= entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
			moveSpeed *= 0.5;
			entity.func_70016_h(lookVec.field_72450_a * moveSpeed, entity.field_70181_x, lookVec.field_72449_c * moveSpeed);
			((EntityLiving) entity).func_70605_aq().func_75642_a(entity.field_70165_t + lookVec.field_72450_a, entity.field_70163_u - 1,
					entity.field_70161_v + lookVec.field_72449_c, moveSpeed);
		} else {
			// Here the motion of the entity is actually coming from the AI tasks.
			if (entity.field_70123_F && moveSpeed != 0) {
				((EntityLiving) entity).func_70683_ar().func_75660_a();
				// the actor would jump when in the water
			} else if (entity.func_70090_H() && !(entity instanceof EntitySquid)) {
				((EntityLiving) entity).func_70683_ar().func_75660_a();
			}

			if (moveSpeed > 0) {
				if (entity.func_70090_H()) {
					// Positive speed is tripled in water. move(1) becomes 3, so field_70747_aH is
					// 0.06.
					moveSpeed *= 3;
				}
				entity.field_70747_aH = (float) (moveSpeed * 0.02F);
				((EntityLiving) entity).func_70605_aq().func_75642_a(entity.field_70165_t + lookVec.field_72450_a, entity.field_70163_u - 1,
						entity.field_70161_v + lookVec.field_72449_c, moveSpeed);
				if (entity instanceof EntitySlime) {
					slimeHelper.adjustJumpDelay(((EntitySlime) entity));
				}
			} else if (moveSpeed == 0) {
				entity.func_70016_h(0, entity.field_70181_x, 0);
			} else {
				moveSpeed *= entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
				moveSpeed *= 0.5;
				entity.func_70016_h(lookVec.field_72450_a * moveSpeed, entity.field_70181_x, lookVec.field_72449_c * moveSpeed);
			}
		}

		// Just set the health of the entity if the user has changed it.
		if (isHealthSetByUser) {
			entity.func_70606_j(health);
		}

		// Executes explosion.
		if (explosionRadius > 0) {
			// The explosion uses posX/posY/posZ. These hold the location set by the user this tick
			// or the position recorded by the last reset(), not movement applied earlier in this
			// call.
			this.entity.func_70606_j(0);
			GreencraftMod.getActorManager().getWorld().func_72876_a(null, this.posX, this.posY, this.posZ,
					this.explosionRadius, true);
		}

		// This must run last, so the next act() starts from the entity's actual position and
		// health. Rotation, name tag and burning are not reset and persist across ticks.
		reset();
	}

	private void reset() {
		Vec3 position = entity.func_174791_d();
		posX = position.field_72450_a;
		posY = position.field_72448_b;
		posZ = position.field_72449_c;
		isLocationSetByUser = false;
		flySpeed = 0;
		moveSpeed = 0;
		soundRequested = false;
		health = entity.func_110143_aJ();
		isHealthSetByUser = false;
		explosionRadius = 0;
	}

	public abstract void act();

	/*
	 * ############## public API methods ##############
	 */

	/**
	 * This method is called when this actor is added to a world. It should be
	 * overwritten by subclasses
	 * if there are things to initialize after this actor was really added
	 * to the world.
	 */
	protected void addedToWorld() {
	}

	public void addText(String text) {
		if (text == null)
			text = "null";
		nameTag = text;
	}

	public String getText() {
		return nameTag;
	}

	public void removeText() {
		nameTag = "";
	}

	public void explode(int radius) {
		if (radius > 0)
			explosionRadius = radius;
	}

	public void fly(double speed) {
		this.flySpeed += speed;
	}

	public void move(double speed) {
		this.moveSpeed += speed;
	}

	public void turn(int amount) {
		rotation += amount;
		// The double modulo keeps the rotation in 0 to 359 even for negatives. A rotation of 10
		// followed by turn(-30) gives -20, which becomes 340.
		rotation = ((rotation % 360) + 360) % 360;
	}

	public void turnTowards(double x, double z) {
		// atan2 measures from the +X axis, and 90 is subtracted before normalizing. A target
		// straight along +Z gives 0, and a target along +X gives -90, stored as 270.
		double angle = Math.atan2(z - posZ, x - posX);
		setRotation((int) Math.toDegrees(angle) - 90);
	}

	public void turnTowardsPlayer() {
		Vec3 playerPosition = ((Entity) GreencraftMod.getActorManager().getWorld().field_73010_i.get(0)).func_174791_d();
		turnTowards(playerPosition.field_72450_a, playerPosition.field_72449_c);
	}

	public double getX() {
		return posX;
	}

	public double getY() {
		return posY;
	}

	public double getZ() {
		return posZ;
	}

	public void setLocation(double x, double y, double z) {
		posX = x;
		posY = y;
		posZ = z;
		isLocationSetByUser = true;
	}

	public void setLocationRelativeToPlayer(double x, double y, double z) {
		Vec3 playerPosition = ((Entity) GreencraftMod.getActorManager().getWorld().field_73010_i.get(0)).func_174791_d();
		setLocation(playerPosition.field_72450_a + x, playerPosition.field_72448_b + y, playerPosition.field_72449_c + z);
	}

	public int getRotation() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = ((rotation % 360) + 360) % 360;
	}

	public GreencraftWorld getWorld() {
		if (addedToWorld) {
			return Greencraft.getWorld();
		} else {
			return null;
		}
	}

	public <W> W getWorldOfType(Class<W> worldClass) {
		if (addedToWorld && worldClass != null) {
			// Class.cast throws ClassCastException if the world is not of the requested type.
			return worldClass.cast(Greencraft.getWorld());
		} else {
			return null;
		}
	}

	public int getHealth() {
		if (health == HEALTH_NOT_INITIALIZED) {
			return 0;
		} else {
			// The cast truncates, so a health of 7.5 reports 7.
			return (int) health;
		}
	}

	public void setHealth(int health) {
		// Negative health is clamped to 0.
		if (health < 0) {
			health = 0;
		}
		this.health = health;
		isHealthSetByUser = true;
	}

	public void setBurning(boolean isBurning) {
		this.isBurning = isBurning;
	}

	public void playActorSound() {
		soundRequested = true;
	}

	protected <A> List<A> getObjectsAtOffset(int dx, int dy, int dz, Class<A> cls) {
		List<A> result = new ArrayList<A>();
		if (!addedToWorld)
			return result;

		// floor rather than an int cast, so negative coordinates land in the right block. -0.5
		// maps to -1, not 0.
		return getWorld().getObjectsAt((int) Math.floor(posX + dx), (int) Math.floor(posY + dy), (int) Math.floor(posZ + dz), cls);
	}

	protected GreencraftActor getOneObjectAtOffset(int dx, int dy, int dz, Class<?> cls) {
		if (!addedToWorld)
			return null;

		List<?> objectsAtLocation = getWorld().getObjectsAt((int) Math.floor(posX + dx), (int) Math.floor(posY + dy), (int) Math.floor(posZ + dz), cls);
		if (!objectsAtLocation.isEmpty()) {
			return (GreencraftActor) objectsAtLocation.get(0);
		} else {
			return null;
		}
	}

	protected <A> List<A> getObjectsInRange(double radius, Class<A> cls) {
		List<A> result = new ArrayList<A>();
		if (!addedToWorld)
			return result;
		List<A> actors = getWorld().getObjects(cls);
		Vec3 thisVector = new Vec3(posX, posY, posZ);
		for (A actor : actors) {
			// The actor itself is never part of its own range result.
			if (!actor.equals(this)) {
				// The cast requires cls to be an actor type. getObjects only yields actors anyway.
				Vec3 otherVector = new Vec3(((GreencraftActor) actor).getX(), ((GreencraftActor) actor).getY(), ((GreencraftActor) actor).getZ());
				// Strictly less than, so an actor at exactly the given radius is excluded.
				if (thisVector.func_72438_d(otherVector) < radius) {
					result.add(actor);
				}
			}
		}
		return result;
	}

	/**
	 * @param cls
	 *            The class of the returned objects. Null to return all kinds of
	 *            actors.
	 * @return List of intersecting actors of the class cls.
	 */
	@SuppressWarnings("unchecked")
	protected <A> List<A> getIntersectingObjects(Class<A> cls) {
		List<A> result = new ArrayList<A>();
		if (!addedToWorld)
			return result;

		// Here every entity is included - also the player. The player is ignored in
		// the loop below.
		List<Entity> collidedEntities = (List<Entity>) GreencraftMod.getActorManager().getWorld().func_72839_b(entity,
				entity.func_174813_aQ().func_72314_b(BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION));
		for (Object otherEntity : collidedEntities) {
			// Player is collected in these entities. We don't want to collect the player.
			if (otherEntity instanceof EntityPlayer) {
				continue;
			}

			// It is not certain that the collided entity is a LivingBase after the check
			// against the player above. So let's double-check it.
			if (otherEntity instanceof EntityLivingBase) {
				GreencraftActor actor = GreencraftMod.getActorManager().getActorForEntity((EntityLivingBase) otherEntity);
				// A null cls keeps every actor found; an entity that no actor owns is skipped.
				if (actor == null || cls != null && !cls.isInstance(actor)) {
					continue;
				}
				result.add((A) actor);
			}
		}
		return result;
	}

	/**
	 * @param cls
	 *            The class of the returned object. Null to return any kind of
	 *            actor.
	 * @return The intersecting actor of the class cls. Null if there isn't such an
	 *         actor.
	 */
	@SuppressWarnings("unchecked")
	protected GreencraftActor getOneIntersectingObject(Class<?> cls) {
		if (!addedToWorld)
			return null;

		// Here every entity is included - also the player. The player is ignored in
		// the loop below.
		List<Entity> collidedEntities = GreencraftMod.getActorManager().getWorld().func_72839_b(entity,
				entity.func_174813_aQ().func_72314_b(BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION));
		for (Object otherEntity : collidedEntities) {
			// Player is collected in these entities. We don't want to collect the player.
			if (otherEntity instanceof EntityPlayer) {
				continue;
			}

			// It is not certain that the collided entity is a LivingBase after the check
			// against the player above. So let's double-check it.
			if (otherEntity instanceof EntityLivingBase) {
				GreencraftActor actor = GreencraftMod.getActorManager().getActorForEntity((EntityLivingBase) otherEntity);
				if (actor == null || cls != null && !cls.isInstance(actor)) {
					continue;
				}
				// The first match in the list order wins.
				return actor; // First actor of the class cls.
			}
		}
		return null;
	}

	protected boolean isTouching(Class<?> cls) {
		if (!addedToWorld)
			return false;

		return getOneIntersectingObject(cls) != null;
	}

	@SuppressWarnings("unchecked")
	protected boolean isTouchingPlayer() {
		if (!addedToWorld)
			return false;

		// Here every entity is included - also the player.
		List<Entity> collidedEntities = GreencraftMod.getActorManager().getWorld().func_72839_b(entity,
				entity.func_174813_aQ().func_72314_b(BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION));
		for (Object otherEntity : collidedEntities) {
			if (otherEntity instanceof EntityPlayer) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes at most one touching actor per call.
	 */
	protected void removeTouching(Class<?> cls) {
		GreencraftActor actor = getOneIntersectingObject(cls);
		if (actor != null) {
			getWorld().removeObject(actor);
		}
	}

	@SuppressWarnings("unchecked")
	protected boolean intersects(GreencraftActor other) {
		if (!addedToWorld)
			return false;

		// Here every entity is included - also the player.
		List<Entity> collidedEntities = GreencraftMod.getActorManager().getWorld().func_72839_b(entity,
				entity.func_174813_aQ().func_72314_b(BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION, BOUNDING_BOX_EXPANSION));
		for (Object otherEntity : collidedEntities) {
			// If the GreencraftActor given to us as parameter (other) is part of the list
			// of collided entities, then the two assume intersection.
			if (otherEntity.equals(GreencraftMod.getActorManager().getEntityForActor(other))) {
				return true;
			}
		}
		return false;
	}

}
