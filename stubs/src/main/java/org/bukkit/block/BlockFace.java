// Stand-in for the Bukkit API, not the real one: a side of a block, by the steps to the block
// beyond it. Only the side that the stand-in's dispensers face is here.
package org.bukkit.block;

public enum BlockFace {
	EAST(1, 0, 0);

	private final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}

	public int getModX() {
		return modX;
	}

	public int getModY() {
		return modY;
	}

	public int getModZ() {
		return modZ;
	}
}
