// Stand-in for the Bukkit API, not the real one: a furnace that turns one material into a result.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe implements Recipe {

	private final ItemStack result;
	private final ItemStack input;

	public FurnaceRecipe(ItemStack result, Material source) {
		this.result = result;
		this.input = new ItemStack(source);
	}

	@Override
	public ItemStack getResult() {
		return result;
	}

	public ItemStack getInput() {
		return input;
	}
}
