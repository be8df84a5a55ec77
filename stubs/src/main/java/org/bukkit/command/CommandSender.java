// Stand-in for Bukkit 1.8's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	/**
	 * Every permission is granted here.
	 */
	default boolean hasPermission(String permission) {
		return true;
	}
}
