// Stand-in for the Bukkit server, not the real one and no Minecraft server: one world, one online
// player who is no op, the console, the furnace recipes, and one plug-in loaded by its plugin.yml.
// What the plug-in's players and world do is printed to the server's output.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	// raw id, result id: one for each raw food and ore that DorviVel names, then netherrack to
	// nether brick and cactus to cactus green
	private static final int[][] FURNACE = {{319, 320}, {365, 366}, {363, 364}, {349, 350}, {392, 393},
			{296, 297}, {17, 263}, {15, 265}, {14, 266}, {4, 1}, {12, 20}, {337, 336}, {405, 87},
			{87, 405}, {81, 351}};

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World(this);
	private final List<Recipe> recipes = new ArrayList<Recipe>();
	private final Player player = new Player(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private JavaPlugin plugin;

	// The plug-ins' data folders lie under folder/plugins; what happens is printed to out.
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		for (int[] r : FURNACE) {
			recipes.add(new FurnaceRecipe(new ItemStack(r[1], 1), Material.getMaterial(r[0])));
		}
		Bukkit.setServer(this);
	}

	// Loads the plug-in whose plugin.yml the loader holds, and enables it.
	public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
		return plugin;
	}

	// A command that plugin.yml names goes to the plug-in; when that returns false, the sender
	// gets the usage line.
	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command cmd = getDescription().getCommand(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.getUsage().replace("<command>", words[0]));
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	// Prints a line without its colour codes.
	public void print(String line) {
		out.println(line.replaceAll("\u00A7.", ""));
	}

	public Iterator<Recipe> recipeIterator() {
		return recipes.iterator();
	}

	public PluginDescriptionFile getDescription() {
		return plugin.getDescription();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld() {
		return world;
	}

	public Player getPlayer() {
		return player;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
