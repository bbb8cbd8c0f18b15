// Stand-in for Forge (not the mod): events of an explosion.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ExplosionEvent extends Event {

	/** Before the explosion; cancelling it stops the explosion. */
	public static class Start extends ExplosionEvent {
		public Start(World world) {
		}
	}

	/** The entities that the explosion is about to hit. */
	public static class Detonate extends ExplosionEvent {
		private final List<Entity> affectedEntities;

		public Detonate(World world, List<Entity> affectedEntities) {
			this.affectedEntities = affectedEntities;
		}

		public List<Entity> getAffectedEntities() {
			return affectedEntities;
		}
	}
}
