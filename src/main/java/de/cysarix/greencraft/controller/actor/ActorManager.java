package de.cysarix.greencraft.controller.actor;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableSet;

import de.cysarix.greencraft.api.GreencraftActor;
import de.cysarix.greencraft.controller.main.GreencraftMod;
import de.cysarix.greencraft.util.GreencraftLogger;
import de.cysarix.greencraft.view.screen.SelectActorScreen;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.SlimeHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Keeps a one-to-one link between each spawned entity and the actor that drives it. Call init
 * before spawning, because world is null until then.
 */
public class ActorManager {
	
	private World world;
    private BlockPos position;

    private volatile HashBiMap<EntityLivingBase, GreencraftActor> entityToActorMap = HashBiMap.create();

    public void init(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    public void openActorSelectWindow(BlockPos position) {
        // This position is read later by createAndSpawnActor on the server thread. If
        // createAndSpawnActor runs before this is set, position is null and the task fails; the
        // exception is caught and logged.
        this.position = position;

        Minecraft.func_71410_x().func_147108_a(new SelectActorScreen());
    }

    public void createAndSpawnActor(final String entityClassName) {
        // The actor is loaded, constructed and spawned on the server thread, before its next tick,
        // so the world's entities are not changed while the game loop ticks them.
        Runnable createActorTask = new Runnable() {
            @Override
            public void run() {
                try {
                    Class actorClass = GreencraftMod.getCodeManager().getActorClass(entityClassName);
                    // A null class ends the task quietly here, because getActorClass has already
                    // logged the reason.
                    if (actorClass != null) {
                        // Actor classes need a public no-argument constructor. Exceptions thrown
                        // inside it arrive wrapped as InvocationTargetException, and its cause is
                        // what gets logged.
                        GreencraftActor actor = (GreencraftActor) actorClass.getConstructor().newInstance();
                        // Centers the entity on the block, one block up. For example, a stored
                        // position of 10, 64, -3 spawns the entity at 10.5, 65, -2.5.
                        spawnActor(actor, position.func_177958_n() + 0.5, position.func_177956_o() + 1, position.func_177952_p() + 0.5);
                    }
                } catch (InvocationTargetException itex) {
                    itex.printStackTrace();
                    itex.getCause().printStackTrace();
                    GreencraftLogger.error("An unidentified error has occurred!");
                    GreencraftLogger.error(itex.getCause().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    GreencraftLogger.error("An unidentified error has occurred!");
                    GreencraftLogger.error(ex.toString());
                }
            }
        };
        MinecraftServer.func_71276_C().func_152344_a(createActorTask);
    }

    public void spawnActor(GreencraftActor actor, double posX, double posY, double posZ) {
        try {
            // The entity type is chosen by the actor's simple class name, so that name must match
            // a MinecraftLivingEntities.ShortNames constant. Otherwise entityClass is null, and
            // the constructor lookup throws into the catch below.
            Class entityClass = GreencraftMod.getCodeManager().getEntityClass(actor.getClass().getSimpleName());

            EntityLiving newEntity = (EntityLiving) entityClass.getConstructor(World.class).newInstance(world);
            newEntity.func_70080_a(posX, posY, posZ, actor.getRotation(), 0.0F);
            newEntity.field_70761_aq = actor.getRotation();

            if (newEntity instanceof EntitySlime) {
	            SlimeHelper helper = new SlimeHelper();
	            helper.turnSlime((EntitySlime) newEntity, actor.getRotation());
            }

            // remove all AI tasks so the entity only does what the actor tells it
            newEntity.field_70714_bg.field_75782_a.clear();
            newEntity.field_70715_bh.field_75782_a.clear();
            newEntity.func_70661_as().func_75499_g();

            newEntity.func_174805_g(true);

            // The entity is mapped and addedToWorldInternal is called only after the world accepts
            // it, so the map never holds an entity that failed to spawn.
            if (!world.field_72995_K) {
                if (world.func_72838_d(newEntity)) {
                    synchronized (this) {
                        entityToActorMap.put(newEntity, actor);
                    }
                    actor.addedToWorldInternal(newEntity);
                } else {
                    GreencraftLogger.error("Could not spawn entity at the given location!");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            GreencraftLogger.error("An unidentified error has occurred!");
            GreencraftLogger.error(ex.toString());
        }
    }

    public synchronized void removeActor(GreencraftActor actor) {
        try {
            EntityLivingBase entity = getEntityForActor(actor);
            // If the actor has no entity, entity is null. Removing null changes nothing, and the
            // next call throws; that exception is caught and logged.
            entityToActorMap.remove(entity);
            entity.func_70106_y();
        } catch (Exception ex) {
            ex.printStackTrace();
            GreencraftLogger.error("An unidentified error has occurred!");
            GreencraftLogger.error(ex.toString());
        }
    }

    public synchronized void deleteEntities(World world) {
        // Clears every mapping, then marks every non-player entity in the given world, including
        // entities no actor owns. The list is copied so the world's own list can change during the
        // loop.
        entityToActorMap.clear();
        GreencraftLogger.write("Trying to delete all actors!");
        try {
            for (Entity entity : new ArrayList<>(world.func_72910_y())) {
                if (!(entity instanceof EntityPlayer)) entity.func_70106_y();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            GreencraftLogger.error("An unidentified error has occurred!");
            GreencraftLogger.error(ex.toString());
        }
    }

    public synchronized GreencraftActor getActorForEntity(EntityLivingBase entity) {
        return entityToActorMap.get(entity);
    }

    public synchronized EntityLivingBase getEntityForActor(GreencraftActor actor) {
        return entityToActorMap.inverse().get(actor);
    }

    /**
     * Returns all actors whose entity is still in the world
     * @return a copy of the set of all actors that are still in the world
     */
    public synchronized Set<GreencraftActor> getLivingActors() {
        removeDeadEntities();
        // Both returned sets are copies taken under the lock that every use of the map holds, so
        // the caller can iterate them while actors are spawned or removed.
        return ImmutableSet.copyOf(entityToActorMap.inverse().keySet());
    }

    /**
     * Returns all actor entities that are still in the world
     * @return a copy of the set of all entities that are still in the world
     */
    public synchronized Set<EntityLivingBase> getLivingEntities() {
        removeDeadEntities();
        return ImmutableSet.copyOf(entityToActorMap.keySet());
    }

    /**
     * Removing through the key-set iterator drops the whole entry, so the actor also disappears
     * from the inverse view.
     */
    private synchronized void removeDeadEntities() {
        try {
            Set<EntityLivingBase> entities = entityToActorMap.keySet();
            Iterator<EntityLivingBase> it = entities.iterator();
            while(it.hasNext()) {
            	EntityLivingBase entity = it.next();
                if (entity.field_70128_L) {
                    it.remove();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            GreencraftLogger.error("An unidentified error has occurred!");
            GreencraftLogger.error(ex.toString());
        }
    }
}
