// Stand-in for the Bukkit API, not the real one: the data of a block that faces one way.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Directional {

	BlockFace getFacing();
}
