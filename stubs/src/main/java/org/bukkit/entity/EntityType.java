// Stand-in for Bukkit 1.8's EntityType.
package org.bukkit.entity;

public enum EntityType {
	COW, ZOMBIE, PLAYER;

	public String getName() {
		return name().charAt(0) + name().substring(1).toLowerCase();
	}
}
