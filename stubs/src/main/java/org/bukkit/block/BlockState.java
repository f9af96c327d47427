// Stand-in for the Bukkit API, not the real one: what a block holds beside its type.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class BlockState {

	private final MaterialData data;

	public BlockState(MaterialData data) {
		this.data = data;
	}

	public MaterialData getData() {
		return data;
	}
}
