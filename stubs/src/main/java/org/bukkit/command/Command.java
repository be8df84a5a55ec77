// Stand-in for Bukkit 1.8's Command.
package org.bukkit.command;

public class Command {
}
