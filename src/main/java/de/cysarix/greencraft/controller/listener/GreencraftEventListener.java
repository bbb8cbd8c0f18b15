/*
 * Drives the simulation from game events: a player joining switches the mod on or off, and server
 * tick events advance a shared counter that paces the world's act. Living updates run actor acts
 * during part of each counter cycle. Explosions are rate-limited and their affected-entity lists
 * emptied. The counters and the activation flag are shared between the handlers, and nothing runs
 * until a join has set the flag.
 */
package de.cysarix.greencraft.controller.listener;

import de.cysarix.greencraft.api.Greencraft;
import de.cysarix.greencraft.controller.main.GreencraftMod;

import net.minecraft.command.ICommandManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class GreencraftEventListener {

	/**
	 * Counts server tick events in the current cycle; only onServerTick writes it, and
	 * onLivingUpdate reads it.
	 */
	private int tickCounter;
	/**
	 * Counts events since the last explosion allowed to start; it is not advanced on the event
	 * that resets the cycle.
	 */
	private int explosionTickCounter;
	private boolean isModActivated = false;

	public GreencraftEventListener() {
		tickCounter = 0;
		explosionTickCounter = 0;
	}

	@SubscribeEvent
	public void joined(EntityJoinWorldEvent event) {
		try {
			if (!event.world.field_72995_K && event.entity instanceof EntityPlayer) {
				MinecraftServer server = MinecraftServer.func_71276_C();
				// If any setup step throws, the catch leaves isModActivated at its previous value.
				if (!server.func_71262_S() && ((EntityPlayer) event.entity).field_71075_bZ.field_75098_d) {
					ICommandManager commandManager = server.func_71187_D();
					commandManager.func_71556_a(server, "/gamerule doMobSpawning false");
					commandManager.func_71556_a(server, "/time set 500");

					GreencraftMod.getRunManager().init();
					GreencraftMod.getActorManager().init(event.world);
					GreencraftMod.getCodeManager().init(
							event.world.func_72860_G().func_75760_g());
					GreencraftMod.getPlayerManager().init((EntityPlayer) event.entity);
					GreencraftMod.getActorManager().deleteEntities(event.world);

					isModActivated = true;
				} else {
					isModActivated = false;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		if (isModActivated && event.entity instanceof EntityLivingBase
				&& !(event.entityLiving instanceof EntityPlayer)) {
			// With a delay of 1, actors act on each of their updates while the counter holds a
			// value from 40 to 80; at 80 the next server tick event resets it.
			if (tickCounter >= Greencraft.getDelay() * 40) {
				// Actor code runs on the game thread, within the entity's update.
				GreencraftMod.getRunManager().executeActorAct(event.entityLiving);
			}
		}
	}

	@SubscribeEvent
	public void onServerTick(TickEvent.ServerTickEvent event) {
		if (isModActivated) {
			GreencraftMod.getPlayerManager().updateRunItem();
			if (tickCounter >= (Greencraft.getDelay() + 1) * 40) {
				// Reset before the world's act starts, so a delay that act sets is kept.
				tickCounter = 0;
				Greencraft.resetDelay();
				GreencraftMod.getRunManager().executeWorldAct();
			} else {
				tickCounter++;
				explosionTickCounter++;
			}
		}
	}

	@SubscribeEvent
	public void onExplosionStart(ExplosionEvent.Start event) {
		if (isModActivated) {
			// An allowed start resets the count, so at most one explosion starts per 20 counted
			// events.
			if (explosionTickCounter < 20) {
				event.setCanceled(true);
			} else {
				explosionTickCounter = 0;
			}
		}
	}

	@SubscribeEvent
	public void onExplosionDetonate(ExplosionEvent.Detonate event) {
		if (isModActivated) {
			event.getAffectedEntities().clear();
		}
	}
}
