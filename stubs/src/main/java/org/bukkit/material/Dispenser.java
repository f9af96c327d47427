// Stand-in for the Bukkit API, not the real one: a dispenser's data, the way it faces.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Dispenser extends MaterialData implements Directional {

	private final BlockFace facing;

	public Dispenser(BlockFace facing) {
		this.facing = facing;
	}

	public BlockFace getFacing() {
		return facing;
	}
}
