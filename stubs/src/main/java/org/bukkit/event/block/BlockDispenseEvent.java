// Stand-in for the Bukkit API, not the real one: fired when a dispenser is about to throw a stack
// out. A cancelled dispense throws nothing, and the dispenser keeps the stack.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class BlockDispenseEvent extends Event {

	private final Block block;
	private final ItemStack item;
	private boolean cancelled;

	public BlockDispenseEvent(Block block, ItemStack item) {
		this.block = block;
		this.item = item;
	}

	// the dispenser
	public Block getBlock() {
		return block;
	}

	// the stack that it throws out
	public ItemStack getItem() {
		return item;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
