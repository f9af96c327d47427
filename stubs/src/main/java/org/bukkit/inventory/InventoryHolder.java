// Stand-in for the Bukkit API, not the real one: a block or player that holds an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {

	Inventory getInventory();
}
