// Stand-in for the Bukkit API, not the real one: the static door to the running server.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static void setServer(Server running) {
		server = running;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	// The server's furnace recipes; the iterator's remove() takes one out of the server's list.
	public static Iterator<Recipe> recipeIterator() {
		return server.recipeIterator();
	}
}
