// Stand-in for a Bukkit 1.8 server: it enables the plug-in of plugin.yml, then plays console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<Method, Listener> handlers = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Economy economy;
	private final Map<String, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final JavaPlugin plugin;

	public Server(boolean withEconomy) throws Exception {
		economy = withEconomy ? new Economy() : null;
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(true);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.console(in.nextLine());
		}
	}

	// NAME join [PERMISSION...] | kills TYPE or PLAYER | dies | types /LABEL [ARGS...] (an unknown NAME is the console) | balance
	public void console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		Player player = players.get(words[0]);
		LivingEntity victim = players.get(words[words.length > 2 ? 2 : 0]);
		switch (words[1]) {
		case "join":
			players.put(words[0], new Player(words[0], Arrays.asList(words).subList(2, words.length)));
			break;
		case "dies": // with no killer
			player = null;
		case "kills":
			if (victim == null) {
				victim = words[2].equalsIgnoreCase("cow") ? new Animals() : new LivingEntity();
				victim.type = EntityType.valueOf(words[2].toUpperCase());
			}
			victim.killer = player;
			Object event = victim instanceof Player ? new PlayerDeathEvent((Player) victim) : new EntityDeathEvent(victim);
			for (Method method : handlers.keySet()) {
				if (method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(handlers.get(method), event);
				}
			}
			break;
		case "types":
			String label = words[2].substring(1);
			if (((Map<String, ?>) description.get("commands")).keySet().stream().anyMatch(label::equalsIgnoreCase)) {
				plugin.onCommand(player == null ? Bukkit.getConsoleSender() : player, new Command(), label, Arrays.copyOfRange(words, 3, words.length));
			}
			break;
		case "balance":
			System.out.println(words[0] + " has " + economy.balances.getOrDefault(words[0], 0.0));
		}
	}

	/**
	 * Returns the server itself here, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public Server getServicesManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	/**
	 * Returns a registration even when the server was built without an economy, so getProvider
	 * gives null; Bukkit returns no registration when nothing is registered.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return service == Economy.class ? () -> (T) economy : null;
	}
}
