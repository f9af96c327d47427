// Stand-in for the Bukkit API, not the real one: the one online player, who is no op. What the
// player is sent is printed.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final Server server;
	private final PlayerInventory inventory;
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();

	public Player(Server server) {
		this.server = server;
		this.inventory = new PlayerInventory(server);
	}

	@Override
	public void sendMessage(String message) {
		server.print("[to Player] " + message);
	}

	// A node set for the player answers as set; any other answers from plugin.yml's defaults.
	public boolean hasPermission(String node) {
		Boolean set = permissions.get(node);
		return set != null ? set : server.getDescription().hasByDefault(node);
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return server.getWorld();
	}
}
