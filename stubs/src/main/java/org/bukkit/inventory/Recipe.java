// Stand-in for the Bukkit API, not the real one: a recipe that makes a result.
package org.bukkit.inventory;

public interface Recipe {

	ItemStack getResult();
}
