// Stand-in for the Bukkit API, not the real one: a dispenser's state, with the stacks it holds.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Directional;

public class Dispenser extends BlockState implements InventoryHolder {

	private final Block block;
	private final Inventory inventory = new Inventory();

	public Dispenser(Block block, BlockFace facing) {
		super(new org.bukkit.material.Dispenser(facing));
		this.block = block;
	}

	public Inventory getInventory() {
		return inventory;
	}

	// Throws its first stack out onto the block it faces, unless a listener cancels the dispense,
	// when it keeps the stack. False when it holds nothing.
	public boolean dispense() {
		if (inventory.getContents().length == 0) {
			return false;
		}
		ItemStack stack = inventory.getContents()[0];
		BlockDispenseEvent event = new BlockDispenseEvent(block, stack);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			inventory.removeItem(stack);
			block.getWorld().dropItem(block.getRelative(((Directional) getData()).getFacing()).getLocation(), stack);
		}
		return true;
	}
}
