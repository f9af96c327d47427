// Stand-in for the Bukkit API, not the real one: a world of blocks at integer coordinates (AIR
// where none is set), the dispensers among them, and the items lying in it. What happens in it is
// printed by the server. As on a real server, its items are put down and removed on the server's
// thread alone, never from an async task.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;

public class World {

	private final Server server;
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final Map<List<Integer>, BlockState> states = new HashMap<List<Integer>, BlockState>();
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
		states.remove(List.of(x, y, z));
	}

	// A dispenser's state, or a plain one for any other block.
	public BlockState getState(int x, int y, int z) {
		BlockState state = states.get(List.of(x, y, z));
		return state == null ? new BlockState(new MaterialData()) : state;
	}

	// Sets an empty dispenser at the place, facing that way.
	public Dispenser setDispenser(int x, int y, int z, BlockFace facing) {
		setType(x, y, z, Material.DISPENSER);
		Dispenser dispenser = new Dispenser(getBlockAt(x, y, z), facing);
		states.put(List.of(x, y, z), dispenser);
		return dispenser;
	}

	// Puts the stack down at the place and returns the item lying there.
	public Item dropItem(final Location location, final ItemStack stack) {
		onServerThread();
		Item item = new Item() {
			public ItemStack getItemStack() {
				return stack;
			}

			public Location getLocation() {
				return location;
			}

			public void setPickupDelay(int ticks) {
			}

			public void remove() {
				onServerThread();
				if (items.remove(this)) {
					server.print("[World] " + this + " removed at " + location);
				}
			}

			@Override
			public String toString() {
				return stack.toString();
			}
		};
		items.add(item);
		server.print("[World] " + item + " put down at " + location);
		return item;
	}

	// The stand-in puts the item exactly at the place, as dropItem does.
	public Item dropItemNaturally(Location location, ItemStack stack) {
		return dropItem(location, stack);
	}

	// the items lying in the world
	public List<Item> getItems() {
		return items;
	}

	private void onServerThread() {
		if (server.getScheduler().isAsyncThread()) {
			throw new IllegalStateException("the world's items were changed from an async task");
		}
	}
}
