package de.cysarix.greencraft.controller.simulation;

import de.cysarix.greencraft.api.Greencraft;
import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.util.GreencraftLogger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class RunManager {

	// Rotation values
	public static final float ROTATE_LEFT = -3;
	public static final float ROTATE_RIGHT = 3;
	public static final float NO_ROTATION = 0;

	/**
	 * The old world class is compared with the current one to detect new
	 * compiled code. If changes are found the world should be reset manually.
	 */
	private Class oldWorldClass;

	/**
	 * Clearing oldWorldClass makes the next switchActorsActing treat the world class as new and
	 * create an instance.
	 */
	public void init() {

		oldWorldClass = null;
		Greencraft.stop();
	}

	public void resetWorld(World world) {
		if (Greencraft.isRunning()) {
			// Stop the world
			Greencraft.stop();
		}

		// Delete old entities
		GreencraftMod.getActorManager().deleteEntities(world);
		resetWorldCode(true);
	}

	public void switchActorsActing() {

		// Start actors from current position
		if (!Greencraft.isRunning()) {
			Greencraft.start();
		} else {
			Greencraft.stop();
		}

		resetWorldCode(false);
	}

	private void resetWorldCode(boolean forceNewInstance) {

		try {
			// The world class must be named MyWorld. If it cannot be found, the simulation is
			// stopped.
			Class worldClass = GreencraftMod.getCodeManager().getWorldClass("MyWorld");
			if (worldClass == null) {
				Greencraft.stop();
				return;
			}
			// A new instance is created on every reset or when the world class
			// has changed. Otherwise the world keeps all the values from its
			// previous instance.
			if (forceNewInstance) {
				oldWorldClass = worldClass;
				// The created instance is not kept here.
				worldClass.newInstance();
			} else {
				// Class equality is identity, so only a different Class object counts as new code.
				// Starting again with the same class keeps the world's state.
				if (oldWorldClass == null || !oldWorldClass.equals(worldClass)) {
					oldWorldClass = worldClass;
					GreencraftLogger.warning("New code was found.");
					GreencraftLogger.warning("You should reset the scenario after pressing 'Compile' in DrJava.");
					worldClass.newInstance();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			GreencraftLogger.error("An unidentified error has occurred!");
			GreencraftLogger.error(ex.toString());
			Greencraft.stop();
		}
	}

	public void executeActorAct(EntityLivingBase currentEntity) {

		// Locking on the entity keeps one act/executeActions pair from interleaving with another.
		synchronized (currentEntity) {
			Object actor = GreencraftMod.getActorManager().getActorForEntity(currentEntity);
			if (!Greencraft.isRunning()) {
				// Keep the entity still while the simulation is stopped
				currentEntity.func_70016_h(0, 0, 0);
				((EntityLiving) currentEntity).func_70605_aq().func_75642_a(currentEntity.field_70165_t,
						currentEntity.field_70163_u, currentEntity.field_70161_v, 0);
				currentEntity.func_70066_B();
			} else if (actor != null) {
				try {
					// Both methods are looked up by name and must be public with no parameters.
					// act always runs before executeActions.
					actor.getClass().getMethod("act").invoke(actor);
					actor.getClass().getMethod("executeActions").invoke(actor);
				} catch (Exception ex) {
					ex.printStackTrace();
					// For a reflective call, the exception thrown inside the actor code is the
					// cause.
					Throwable cause = ex.getCause();
					GreencraftLogger
							.error("An error has occurred in " + actor.getClass().getSimpleName() + ".act()!");
					if (cause != null) {
						cause.printStackTrace();
						GreencraftLogger.error(cause.toString());
					}
					// One failing actor stops the whole simulation.
					Greencraft.stop();
				}
			}
		}
	}

	public void executeWorldAct() {

		try {
			// Act only if the simulation is running
			if (Greencraft.isRunning()) {
				// Call the act method of the world
				if (Greencraft.getWorld() != null) {
					Greencraft.getWorld().act();
				}
				// Play sounds if any have been set
				String sound = Greencraft.getAndResetSound();
				// Reading the sound also resets it, so each sound is played once for every player
				// in the world.
				if (sound != null) {
					World world = GreencraftMod.getActorManager().getWorld();
					for (Object player : world.field_73010_i) {
						world.func_72956_a((Entity) player, sound, 1, 1);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			if (Greencraft.getWorld() != null) {
				GreencraftLogger
						.error("An error has occurred in " + Greencraft.getWorld().getClass().getSimpleName() + ".act()!");
			} else {
				GreencraftLogger.error("An unexpected error has occurred!");
			}
			GreencraftLogger.error(ex.toString());
			Greencraft.stop();
		}
	}
}
