// Stand-in for the Bukkit API, not the real one: a stack of items of one material.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(int id, int amount) {
		this(Material.getMaterial(id), amount);
	}

	public int getTypeId() {
		return type.getId();
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	// a copy: edits reach the stack only through setItemMeta
	public ItemMeta getItemMeta() {
		if (meta != null) {
			return meta.clone();
		}
		return type == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
	}

	@Override
	public String toString() {
		return amount + " x " + type;
	}
}
