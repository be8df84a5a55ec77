// Stand-in for Bukkit 1.8's LivingEntity.
package org.bukkit.entity;

public class LivingEntity {
	public EntityType type;
	public Player killer;

	public Player getKiller() {
		return killer;
	}
}
