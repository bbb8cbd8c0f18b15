package de.cysarix.greencraft.api;

import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.util.GreencraftLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.command.ICommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;

/**
 * This class is the parent class for any world class created during a scenario.
 */
public abstract class GreencraftWorld {
	/**
	 * Constructing a world registers it globally. Creating a second world replaces the first.
	 */
	public GreencraftWorld() {
		Greencraft.setWorld(this);
	}

	public abstract void act();

	/**
	 * Text labels are entities spawned by a summon command at the given coordinates. A null text
	 * is shown as "null". The text is quoted, its quotes escaped, so spaces, commas and braces
	 * stay part of the name.
	 */
	public void addText(String text, double x, double y, double z) {
		if (text == null)
			text = "null";
		MinecraftServer server = MinecraftServer.func_71276_C();
		ICommandManager commandManager = server.func_71187_D();
		commandManager.func_71556_a(server, "/summon WitherSkull " + x + " " + y + " " + z + " {direction:[],CustomName: \""
				+ text.replace("\"", "\\\"") + "\", CustomNameVisible:1}");
	}

	public void addTextRelativeToPlayer(String text, double x, double y, double z) {
		Vec3 playerPosition = ((Entity) GreencraftMod.getActorManager().getWorld().field_73010_i.get(0)).func_174791_d();
		addText(text, playerPosition.field_72450_a + x, playerPosition.field_72448_b + y, playerPosition.field_72449_c + z);
	}

	public void removeAllTexts() {
		MinecraftServer server = MinecraftServer.func_71276_C();
		ICommandManager commandManager = server.func_71187_D();
		// This removes every entity of that type, including ones not created by addText.
		commandManager.func_71556_a(server, "/kill @e[type=WitherSkull]");
	}

	public void addObject(GreencraftActor actor, double x, double y, double z) {
		GreencraftMod.getActorManager().spawnActor(actor, x, y, z);
	}

	public void addObjectRelativeToPlayer(GreencraftActor actor, double x, double y, double z) {
		Vec3 playerPosition = ((Entity) GreencraftMod.getActorManager().getWorld().field_73010_i.get(0)).func_174791_d();
		addObject(actor, playerPosition.field_72450_a + x, playerPosition.field_72448_b + y, playerPosition.field_72449_c + z);
	}

	@SuppressWarnings("unchecked")
	public <A> List<A> getObjects(Class<A> cls) {
		List<A> result = new ArrayList<A>();
		// A null cls returns every living actor. The result is a new list, so it can be passed to
		// removeObjects.
		Set<GreencraftActor> actors = GreencraftMod.getActorManager().getLivingActors();
		for (GreencraftActor actor : actors) {
			if (cls == null || cls.isInstance(actor)) {
				result.add((A) actor);
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public <A> List<A> getObjectsAt(int x, int y, int z, Class<A> cls) {
		List<A> result = new ArrayList<A>();
		// Here we include every living entity. (Even the player.)
		List<Entity> collidedEntities = (List<Entity>) GreencraftMod.getActorManager().getWorld().func_72872_a(EntityLivingBase.class,
				new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1));
		for (Object otherEntity : collidedEntities) {
			// Next to the actors, the player is also part of the list of collided entities.
			// We don't want to collect the player.
			if (otherEntity instanceof EntityPlayer) {
				continue;
			}

			// It is not certain that the collided entity is a LivingBase after the check
			// against the player above. So let's double-check it.
			if (otherEntity instanceof EntityLivingBase) {
				GreencraftActor actor = GreencraftMod.getActorManager().getActorForEntity((EntityLivingBase) otherEntity);
				if (actor != null && (cls == null || cls.isInstance(actor))) {
					result.add((A) actor);
				}
			}
		}
		return result;
	}

	public int numberOfObjects() {
		// Counts all living actors regardless of type.
		Set<GreencraftActor> actors = GreencraftMod.getActorManager().getLivingActors();
		return actors.size();
	}

	public void removeObject(GreencraftActor actor) {
		if (actor == null) {
			GreencraftLogger.error("The given actor must not be null!");
		} else {
			GreencraftMod.getActorManager().removeActor(actor);
		}
	}

	public void removeObjects(Collection<? extends GreencraftActor> actors) {
		if (actors == null) {
			GreencraftLogger.error("The given list of actors must not be null!");
		} else {
			// Each actor is removed individually. A null element is logged by removeObject and
			// skipped, and the loop continues.
			Iterator<? extends GreencraftActor> iter = actors.iterator();
			while (iter.hasNext()) {
				GreencraftActor actor = iter.next();
				removeObject(actor);
			}
		}
	}

	/**
	 * Hooks called by Greencraft.start and stop. Exceptions thrown here are caught and logged
	 * there.
	 */
	public void started() {
	}

	public void stopped() {
	}

}
