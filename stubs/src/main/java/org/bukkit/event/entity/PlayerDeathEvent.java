// Stand-in for Bukkit 1.8's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
	/**
	 * Takes no drops, experience or message.
	 */
	public PlayerDeathEvent(Player player) {
		super(player);
	}

	public Player getEntity() {
		return (Player) super.getEntity();
	}
}
