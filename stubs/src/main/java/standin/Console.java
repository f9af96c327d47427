// The start of the Bukkit stand-in, not a real Bukkit or Minecraft server: loads the plug-in jar
// by its plugin.yml, ticks 20 times a second, and takes typed lines from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

/**
 * Loads only the one plug-in jar named as its single argument, where a Bukkit server loads each
 * jar in its plugins folder; typed lines other than the five listed forms go to the server as
 * commands, from the player when they begin with a slash and from the console otherwise.
 */
public final class Console {

	private static final Map<String, String> LINES = Map.of(
			"setblock", "setblock X Y Z MATERIAL",
			"drop", "drop ID AMOUNT X Y Z",
			"dispense", "dispense ID AMOUNT X Y Z",
			"perm", "perm NODE true|false",
			"smelt", "smelt ID");

	public static void main(String[] args) throws Exception {
		if (args.length != 1 || !new File(args[0]).isFile()) {
			System.out.println("Start: java -jar stubs/target/bukkit-stand-in.jar PLUGIN.jar");
			return;
		}
		final Server server = new Server(new File("."), System.out);
		server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Console.class.getClassLoader()));
		Thread ticking = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
				synchronized (server) {
					server.getScheduler().tick(1);
				}
			}
		});
		ticking.setDaemon(true);
		ticking.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			synchronized (server) {
				if (!line.isBlank()) {
					handle(server, line.trim());
				}
			}
		}
		synchronized (server) {
			// At the end of input the tasks already scheduled run first.
			while (line == null && server.getScheduler().hasPendingTasks()) {
				server.getScheduler().tick(1);
			}
			server.stop();
		}
	}

	private static void handle(Server server, String line) {
		String[] w = line.split("\\s+");
		World world = server.getWorld();
		String form = LINES.get(w[0]);
		try {
			if (form != null && w.length != form.split(" ").length) {
				throw new IllegalArgumentException("wrong number of words");
			}
			switch (w[0]) {
			case "setblock":
				world.getBlockAt(number(w[1]), number(w[2]), number(w[3])).setType(Material.valueOf(w[4].toUpperCase()));
				server.print("[World] block at " + w[1] + " " + w[2] + " " + w[3] + " is now " + w[4].toUpperCase());
				break;
			case "drop":
				Location spot = new Location(world, number(w[3]), number(w[4]), number(w[5]));
				server.getPluginManager().callEvent(new PlayerDropItemEvent(server.getPlayer(), world.dropItem(spot, stack(w))));
				break;
			case "dispense":
				// the dispenser stands beside the spot, on its west, and faces it
				Dispenser dispenser = world.setDispenser(number(w[3]) - 1, number(w[4]), number(w[5]), BlockFace.EAST);
				dispenser.getInventory().addItem(stack(w));
				dispenser.dispense();
				break;
			case "perm":
				if (!w[2].matches("true|false")) {
					throw new IllegalArgumentException("say true or false");
				}
				server.getPlayer().setPermission(w[1], Boolean.parseBoolean(w[2]));
				server.print("[Player] " + w[1] + " is now " + w[2]);
				break;
			case "smelt":
				server.print("A furnace makes " + smelt(number(w[1])) + " of it");
				break;
			default:
				if (line.startsWith("/")) {
					server.dispatchCommand(server.getPlayer(), line.substring(1));
				} else {
					server.dispatchCommand(server.getConsoleSender(), line);
				}
			}
		} catch (IllegalArgumentException e) {
			server.print("Not done (" + e.getMessage() + "). Write: " + form);
		}
	}

	// the stack of ID and AMOUNT
	private static ItemStack stack(String[] w) {
		Material type = Material.getMaterial(number(w[1]));
		if (type == null) {
			throw new IllegalArgumentException("no item has id " + w[1]);
		}
		return new ItemStack(type, number(w[2]));
	}

	private static String smelt(int id) {
		for (Iterator<Recipe> it = Bukkit.recipeIterator(); it.hasNext();) {
			Recipe recipe = it.next();
			if (recipe instanceof FurnaceRecipe && ((FurnaceRecipe) recipe).getInput().getTypeId() == id) {
				return recipe.getResult().getType().toString();
			}
		}
		return "nothing";
	}

	private static int number(String word) {
		return Integer.parseInt(word);
	}
}
