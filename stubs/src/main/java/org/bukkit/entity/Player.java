// Stand-in for Bukkit 1.8's Player, at X 10, Z 20: what it is sent or hears is printed.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.type = EntityType.PLAYER;
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return new Location(10, 20);
	}

	/**
	 * Only names given at join count here; Bukkit also applies permission defaults and operator
	 * status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
