// Stand-in for Bukkit 1.8's Bukkit: the running server, and a console on standard output.
package org.bukkit;

import org.bukkit.command.CommandSender;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return System.out::println;
	}
}
