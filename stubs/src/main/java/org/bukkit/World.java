// Stand-in for the Bukkit API, not the real one: a world of blocks at integer coordinates (AIR
// where none is set) and the items lying in it. What happens in it is printed by the server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final Server server;
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final List<Item> items = new ArrayList<Item>();

	public World(Server server) {
		this.server = server;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material type = blocks.get(List.of(x, y, z));
		return type == null ? Material.AIR : type;
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(List.of(x, y, z), type);
	}

	// Puts the stack down at the place and returns the item lying there.
	public Item dropItem(Location location, ItemStack stack) {
		Item item = new Item(this, location, stack);
		items.add(item);
		server.print("[World] " + item + " put down at " + location);
		return item;
	}

	// The stand-in puts the item exactly at the place, as dropItem does.
	public Item dropItemNaturally(Location location, ItemStack stack) {
		return dropItem(location, stack);
	}

	public void remove(Item item) {
		if (items.remove(item)) {
			server.print("[World] " + item + " removed at " + item.getLocation());
		}
	}

	// the items lying in the world
	public List<Item> getItems() {
		return items;
	}
}
