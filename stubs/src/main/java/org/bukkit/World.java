// Stand-in for Bukkit 1.8's World.
package org.bukkit;

public interface World {
	void playEffect(Location location, Effect effect, int data);
}
