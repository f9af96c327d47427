// Stand-in for the Bukkit API, not the real one: an item lying in the world. It is the ItemStack
// that lies there, so the stack a dispenser threw out is the Item itself.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Item extends ItemStack {

	private final World world;
	private final Location location;
	private int pickupDelay;

	public Item(World world, Location location, ItemStack stack) {
		super(stack.getType(), stack.getAmount());
		this.world = world;
		this.location = location;
	}

	public ItemStack getItemStack() {
		return this;
	}

	public Location getLocation() {
		return location;
	}

	// ticks before a player may pick it up; nobody picks items up in the stand-in
	public void setPickupDelay(int ticks) {
		pickupDelay = ticks;
	}

	public void remove() {
		world.remove(this);
	}
}
