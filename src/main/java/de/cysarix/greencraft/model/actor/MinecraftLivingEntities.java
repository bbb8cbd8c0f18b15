/*
 * Holds two matching catalogs of the same 32 living entity types: fully qualified class names
 * under net.minecraft.entity, and a nested enum of short names. Both lists use the same
 * alphabetical order by short name, so array index i matches the enum constant whose ordinal is i.
 * Adding, removing or reordering an entry in one list needs the same change at the same position
 * in the other.
 */
package de.cysarix.greencraft.model.actor;

/**
 * Declared abstract with only static members, so it acts as a constant holder and cannot be
 * instantiated.
 */
public abstract class MinecraftLivingEntities {
    /**
     * Entries come from the passive, monster and boss subpackages, but they are ordered by short
     * name, not grouped by subpackage. For example, index 6 is the Dragon class, matching
     * ShortNames.Dragon.ordinal() of 6.
     */
    public static final String[] FULL_NAMES = {
            "net.minecraft.entity.passive.EntityBat",
            "net.minecraft.entity.monster.EntityBlaze",
            "net.minecraft.entity.monster.EntityCaveSpider",
            "net.minecraft.entity.passive.EntityChicken",
            "net.minecraft.entity.passive.EntityCow",
            "net.minecraft.entity.monster.EntityCreeper",
            "net.minecraft.entity.boss.EntityDragon",
            "net.minecraft.entity.monster.EntityEnderman",
            "net.minecraft.entity.monster.EntityEndermite",
            "net.minecraft.entity.monster.EntityGhast",
            "net.minecraft.entity.monster.EntityGiantZombie",
            "net.minecraft.entity.monster.EntityGuardian",
            "net.minecraft.entity.passive.EntityHorse",
            "net.minecraft.entity.monster.EntityIronGolem",
            "net.minecraft.entity.monster.EntityMagmaCube",
            "net.minecraft.entity.passive.EntityMooshroom",
            "net.minecraft.entity.passive.EntityOcelot",
            "net.minecraft.entity.passive.EntityPig",
            "net.minecraft.entity.monster.EntityPigZombie",
            "net.minecraft.entity.passive.EntityRabbit",
            "net.minecraft.entity.passive.EntitySheep",
            "net.minecraft.entity.monster.EntitySilverfish",
            "net.minecraft.entity.monster.EntitySkeleton",
            "net.minecraft.entity.monster.EntitySlime",
            "net.minecraft.entity.monster.EntitySnowman",
            "net.minecraft.entity.monster.EntitySpider",
            "net.minecraft.entity.passive.EntitySquid",
            "net.minecraft.entity.passive.EntityVillager",
            "net.minecraft.entity.monster.EntityWitch",
            "net.minecraft.entity.boss.EntityWither",
            "net.minecraft.entity.passive.EntityWolf",
            "net.minecraft.entity.monster.EntityZombie",
    };

    /**
     * Each constant is the simple class name without its Entity prefix, for example Zombie for
     * EntityZombie.
     */
    public static enum ShortNames {
        Bat, Blaze, CaveSpider, Chicken, Cow, Creeper, Dragon, Enderman, Endermite, Ghast, GiantZombie, Guardian, Horse, IronGolem,
	    MagmaCube, Mooshroom, Ocelot, Pig, PigZombie, Rabbit, Sheep, Silverfish, Skeleton, Slime, Snowman, Spider, Squid, Villager, Witch, Wither, Wolf, Zombie;
    }
}
