// Stand-in for the Bukkit API, not the real one: fired when a dispenser has thrown a stack out.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseEvent extends Event {

	private final Block block;
	private final ItemStack item;

	public BlockDispenseEvent(Block block, ItemStack item) {
		this.block = block;
		this.item = item;
	}

	// the dispenser
	public Block getBlock() {
		return block;
	}

	// the item that it threw out
	public ItemStack getItem() {
		return item;
	}
}
