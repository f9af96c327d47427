// Stand-in for the Bukkit API, not the real one: the player's inventory. What is added is printed,
// a book with its title, author and pages.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Server;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInventory extends Inventory {

	private final Server server;

	public PlayerInventory(Server server) {
		this.server = server;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		for (ItemStack item : items) {
			server.print("[Inventory] Player gets " + item);
			ItemMeta meta = item.getItemMeta();
			if (meta instanceof BookMeta) {
				BookMeta book = (BookMeta) meta;
				server.print("  Book '" + book.getDisplayName() + "' by " + book.getAuthor() + ", " + book.getPages().size() + " pages");
				for (int i = 0; i < book.getPages().size(); i++) {
					server.print("  Page " + (i + 1) + ": " + book.getPages().get(i));
				}
			}
		}
		return super.addItem(items);
	}
}
