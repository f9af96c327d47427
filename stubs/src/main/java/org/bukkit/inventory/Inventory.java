// Stand-in for the Bukkit API, not the real one: the stacks a block or player holds, with no limit
// on their number.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Inventory {

	private final List<ItemStack> contents = new ArrayList<ItemStack>();

	// Returns what did not fit, which is nothing here.
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		for (ItemStack item : items) {
			contents.add(item);
		}
		return new HashMap<Integer, ItemStack>();
	}

	// Takes as many of each stack's type out as it counts, from the first stacks of that type on.
	// Returns, by the argument's index, what was not there.
	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
		HashMap<Integer, ItemStack> missing = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int left = items[i].getAmount();
			for (int j = 0; j < contents.size() && left > 0; j++) {
				ItemStack held = contents.get(j);
				if (held.getType() == items[i].getType()) {
					int taken = Math.min(left, held.getAmount());
					left -= taken;
					contents.set(j, new ItemStack(held.getType(), held.getAmount() - taken));
				}
			}
			contents.removeIf(held -> held.getAmount() == 0);
			if (left > 0) {
				missing.put(i, new ItemStack(items[i].getType(), left));
			}
		}
		return missing;
	}

	public ItemStack[] getContents() {
		return contents.toArray(new ItemStack[0]);
	}
}
