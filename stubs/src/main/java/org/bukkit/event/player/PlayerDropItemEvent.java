// Stand-in for the Bukkit API, not the real one: fired when a player's thrown stack lies in the
// world.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {

	private final Player player;
	private final Item drop;

	public PlayerDropItemEvent(Player player, Item drop) {
		this.player = player;
		this.drop = drop;
	}

	public Player getPlayer() {
		return player;
	}

	public Item getItemDrop() {
		return drop;
	}
}
