// Stand-in for the Bukkit API, not the real one: the player's inventory, with no limit on its
// size. What is added is printed, a book with its title, author and pages.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInventory {

	private final Server server;
	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	public PlayerInventory(Server server) {
		this.server = server;
	}

	// Returns what did not fit, which is nothing here.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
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
		return new HashMap<Integer, ItemStack>();
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}
}
