// Stand-in for the Bukkit API, not the real one: an item lying in the world. It holds a stack but
// is no stack itself; the world makes it when a stack is put down.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public interface Item {

	ItemStack getItemStack();

	Location getLocation();

	// ticks before a player may pick it up; nobody picks items up in the stand-in
	void setPickupDelay(int ticks);

	void remove();
}
