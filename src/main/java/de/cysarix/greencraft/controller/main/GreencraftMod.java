/*
 * Sets up the mod once at initialization: it registers one event listener on both event buses and
 * creates the four managers that other code reaches through the static getters. It also
 * initializes the Greencraft API and builds the custom items and their creative tab. On the client
 * it reads the DrJava settings from a properties file and binds each item, including two variants
 * of the run item, to its inventory model. The managers are null until init has run, so callers of
 * the getters depend on that order.
 */
package de.cysarix.greencraft.controller.main;

import de.cysarix.greencraft.api.Greencraft;
import de.cysarix.greencraft.controller.actor.ActorManager;
import de.cysarix.greencraft.controller.code.CodeManager;
import de.cysarix.greencraft.controller.listener.GreencraftEventListener;
import de.cysarix.greencraft.controller.player.PlayerManager;
import de.cysarix.greencraft.controller.simulation.RunManager;
import de.cysarix.greencraft.model.item.ActorItem;
import de.cysarix.greencraft.model.item.GreencraftItem;
import de.cysarix.greencraft.model.item.HelpItem;
import de.cysarix.greencraft.model.item.ResetItem;
import de.cysarix.greencraft.model.item.RunItem;
import de.cysarix.greencraft.model.item.WorldItem;

import java.io.FileInputStream;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = GreencraftMod.MODID, version = GreencraftMod.VERSION, clientSideOnly = true, name = GreencraftMod.NAME, canBeDeactivated = true, acceptedMinecraftVersions = "[1.8]")
public class GreencraftMod {

	/**
	 * Mod ID, name and version
	 */
	public static final String MODID = "greencraft";
	public static final String NAME = "Greencraft";
	public static final String VERSION = "1.1";

	/**
	 * Config data
	 */
	public static String drJavaVersion;
	/**
	 * Stays false unless the properties file holds a useDrJava value equal to true in any letter
	 * case; any read error sets it back to false.
	 */
	public static boolean useDrJava;

	/**
	 * Managers for Java code, active actors, simulation and the player.
	 */
	private static CodeManager codeManager;
	private static ActorManager actorManager;
	private static RunManager runManager;
	private static PlayerManager playerManager;

	/**
	 * Listener to react on new entities, updates, ticks and explosions.
	 */
	private GreencraftEventListener eventListener;

	/**
	 * Greencraft Items
	 */
	public static Item greencraftItem;
	public static Item worldItem;
	public static Item actorItem;
	public static Item runItem;
	public static Item resetItem;
	public static Item helpItem;

	@Mod.Instance(GreencraftMod.MODID)
	public static GreencraftMod instance;

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {

		eventListener = new GreencraftEventListener();
		// The listener handles both Forge events and FML tick events, so it is registered on the
		// Forge bus and on the FML bus.
		MinecraftForge.EVENT_BUS.register(eventListener);
		FMLCommonHandler.instance().bus().register(eventListener);

		codeManager = new CodeManager();
		actorManager = new ActorManager();
		runManager = new RunManager();
		playerManager = new PlayerManager();

		Greencraft.init();

		greencraftItem = new GreencraftItem();
		// new item group
		CreativeTabs greencraftTab = new CreativeTabs(GreencraftMod.NAME) {

			@Override
			@SideOnly(Side.CLIENT)
			public Item func_78016_d() {
				return greencraftItem;
			}
		};
		worldItem = new WorldItem(greencraftTab);
		actorItem = new ActorItem(greencraftTab);
		runItem = new RunItem(greencraftTab);
		resetItem = new ResetItem(greencraftTab);
		helpItem = new HelpItem(greencraftTab);

		// Config reading and model binding run only on the client side; elsewhere useDrJava keeps
		// its default of false.
		if (event.getSide() == Side.CLIENT) {
			try {
				Properties config = new Properties();
				// The path is relative to the working directory; a missing file throws and lands
				// in the catch below.
				try (FileInputStream configFile = new FileInputStream("mods/greencraft/Greencraft.properties")) {
					config.load(configFile);
				}

				String useDrJava = config.getProperty("useDrJava");
				String drJavaVersion = config.getProperty("DrJavaVersion");

				// Without a useDrJava key the catch applies the fallback of false.
				if (useDrJava == null) {
					throw new Exception();
				}

				useDrJava = useDrJava.toLowerCase();
				// Example: a value of TRUE or True becomes true; yes or 1 becomes false.
				GreencraftMod.useDrJava = useDrJava.equals("true");
				System.out.println("Usage of DrJava set to: " + GreencraftMod.useDrJava);

				// A missing DrJava version also goes to the catch, which sets useDrJava back to
				// false even if it was just read as true.
				if (drJavaVersion == null) {
					throw new Exception();
				}

				// The version is stored only when DrJava is enabled, so drJavaVersion stays null
				// otherwise.
				if (GreencraftMod.useDrJava) {

					GreencraftMod.drJavaVersion = drJavaVersion;

					System.out.println("DrJava version set to: " + drJavaVersion);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				GreencraftMod.useDrJava = false;
				System.out
						.println("Error while reading config file Greencraft.properties. Usage of DrJava set to: false");
			}

			RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
			// setup renderer for items
			renderItem.func_175037_a().func_178086_a(
					greencraftItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((GreencraftItem) greencraftItem).getName(),
							"inventory"));
			renderItem.func_175037_a().func_178086_a(
					worldItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((WorldItem) worldItem).getName(),
							"inventory"));
			renderItem.func_175037_a().func_178086_a(
					actorItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((ActorItem) actorItem).getName(),
							"inventory"));
			renderItem.func_175037_a().func_178086_a(
					runItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((RunItem) runItem).getRunName(), "inventory"));
			// The run item gets a second model for metadata 1, named by getStopName, beside its
			// metadata 0 model from getRunName.
			renderItem.func_175037_a().func_178086_a(
					runItem,
					1,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((RunItem) runItem).getStopName(),
							"inventory"));
			renderItem.func_175037_a().func_178086_a(
					resetItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((ResetItem) resetItem).getName(),
							"inventory"));
			renderItem.func_175037_a().func_178086_a(
					helpItem,
					0,
					new ModelResourceLocation(GreencraftMod.MODID + ":" + ((HelpItem) helpItem).getName(), "inventory"));
		}
	}

	/**
	 * Returns null if called before init has run.
	 */
	public static CodeManager getCodeManager() {

		return codeManager;
	}

	public static ActorManager getActorManager() {

		return actorManager;
	}

	public static RunManager getRunManager() {

		return runManager;
	}

	public static PlayerManager getPlayerManager() {

		return playerManager;
	}
}
