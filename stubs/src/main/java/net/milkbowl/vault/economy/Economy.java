// Stand-in for Vault's Economy and the economy plug-in behind it: balances kept in memory.
package net.milkbowl.vault.economy;

import java.util.*;

import org.bukkit.entity.Player;

public class Economy {
	public final Map<String, Double> balances = new HashMap<>();

	public void depositPlayer(Player player, double amount) {
		balances.merge(player.getName(), amount, Double::sum);
	}
}
