// Stand-in for the Bukkit API, not the real one: what an item carries beside its type and amount.
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable {

	private String displayName;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
