/*
 * Pays players through Vault's economy when they kill animals, other living non-player entities or
 * players, and draws a ring of cloud particles where a player dies. onEnable looks up the economy
 * first and registers the listeners only if a provider exists, so the death handlers can use the
 * static economy field without checking it. Amounts, on/off switches and message templates are
 * read from the plugin config on every event. The command reloads that config or prints help or
 * info text depending on the sender's permissions.
 */
package fr.syviren.MoneyKill;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

	/**
	 * Filled once by setupEconomy; stays null when no Vault economy provider is registered.
	 */
	public static Economy economy = null;

	// Demarrage Plugin
	public void onEnable() {

		// Message Demarrage Plugin
		if (setupEconomy()) {
			// Listeners are registered only on this success branch, so with no economy provider no
			// rewards, kill messages or cloud rings happen at all.
			Bukkit.getServer().getPluginManager().registerEvents(this, this); // Enregistrement
																				// event

			Bukkit.getConsoleSender().sendMessage("§8§m------------------------------------------");
			Bukkit.getConsoleSender().sendMessage("§8[§cMoney§4Kill§8] §bRecherche de Vault...");
			Bukkit.getConsoleSender().sendMessage("§8[§cMoney§4Kill§8] §aPlugin ON");
			Bukkit.getConsoleSender().sendMessage("§ePlugin par §3ExampleDev");
			Bukkit.getConsoleSender().sendMessage("§8§m------------------------------------------");

			// Writes the bundled config.yml only when none exists yet, so edits made on the server
			// are kept.
			loadConfiguration(); // Chargement de la Config
		}

		
	}

	public void loadConfiguration() {

		this.saveDefaultConfig();
	
	}

	// Lance Vault
	private boolean setupEconomy() {

		// Asks the Bukkit services manager for whichever plugin registered an Economy
		// implementation; null when none did.
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager()
				.getRegistration(Economy.class);

		if (economyProvider != null) {

			economy = economyProvider.getProvider();

		}

		// True only when a provider was found and returned a non-null economy.
		return economy != null;

	}

	// Evennement Kill Animaux ou Monstres
	@EventHandler
	public void onKill(EntityDeathEvent e) {
		String killedName = e.getEntityType().getName();
		LivingEntity entity = e.getEntity();
		// getKiller is non-null only when a player caused the death, so kills by mobs, falls and
		// the like pay nothing.
		final Player killer = e.getEntity().getKiller();

		// Each branch below checks its own Enabled switch.
		if (killer != null)

		{

			// The animal test comes first and the monster branch is an else-if, so an animal kill
			// is paid once at the animal rate. PlayerDeathEvent is a subclass of EntityDeathEvent,
			// so player deaths also reach this handler, but the Player exclusions stop both
			// branches from paying them.
			if (getConfig().getBoolean("Enabled.Animaux") == true && killer instanceof Player && killer.hasPermission("MoneyKill.gain") && entity instanceof Animals) {

				// Action
				economy.depositPlayer(killer, getConfig().getInt("Gain_Par_Animal_Kill"));

				// Message
				if (getConfig().getBoolean("AnimauxKillMessage.Enabled") == true) {

					// replaceAll fills every name placeholder, while replaceFirst fills only the
					// first <ARGENT>; with a gain of 5, "+<ARGENT> <ARGENT>" becomes "+5
					// <ARGENT>".
					String rawMessage = getConfig().getString("AnimauxKillMessage.Message")
							.replaceAll("<ANIMAL_TUER>", killedName).replaceFirst("<ARGENT>",
									Integer.toString(getConfig().getInt("Gain_Par_Animal_Kill")));
					// Turns & colour codes from the config into the section-sign codes the chat
					// client renders.
					String coloredMessage = ChatColor.translateAlternateColorCodes('&', rawMessage);
					killer.sendMessage(coloredMessage);
				}
			} else if (getConfig().getBoolean("Enabled.Monstres") == true && killer != null
					&& killer instanceof Player && killer.hasPermission("MoneyKill.gain")
					&& entity instanceof LivingEntity && !(entity instanceof Player) && !(entity instanceof Animals)) {

				// action
				economy.depositPlayer(killer, getConfig().getInt("Gain_Par_Monstre_Kill"));
				// Message
				if (getConfig().getBoolean("MonstresKillMessage.Enabled") == true) {

					String rawMessage = getConfig().getString("MonstresKillMessage.Message")
							.replaceAll("<MONSTER_TUER>", killedName).replaceFirst("<ARGENT>",
									Integer.toString(getConfig().getInt("Gain_Par_Monstre_Kill")));
					String coloredMessage = ChatColor.translateAlternateColorCodes('&', rawMessage);
					killer.sendMessage(coloredMessage);

				}

			}
			
		}
	}

	// Evennement Death Players
	@SuppressWarnings("unused")
	@EventHandler
	public void onKill(PlayerDeathEvent e) {

		Player killed = e.getEntity();

		// Player kills have their own switch and amount, separate from the animal and monster
		// settings in the other handler.
		if (getConfig().getBoolean("Enabled.Joueurs") == true && e.getEntity().getKiller() != null) {

			final Player killer = e.getEntity().getKiller();

			if (killer instanceof Player && killed instanceof Player && killer.hasPermission("MoneyKill.gain")) {

				// Action
				economy.depositPlayer(killer, getConfig().getInt("Gain_Par_Joueur_Kill"));
				// Message
				if (getConfig().getBoolean("JoueursKillMessage.Enabled") == true) {
					String rawMessage = getConfig().getString("JoueursKillMessage.Message")
							.replaceAll("<JOUEUR_TUER>", killed.getName()).replaceFirst("<ARGENT>",
									Integer.toString(getConfig().getInt("Gain_Par_Joueur_Kill")));
					String coloredMessage = ChatColor.translateAlternateColorCodes('&', rawMessage);
					killer.sendMessage(coloredMessage);

					// The sound is tied to the message switch, so when kill messages are off the
					// killer is paid silently.
					killer.playSound(killer.getLocation(), Sound.NOTE_BASS, 1F, 1F);
					return;
				}

			}

		}
	}

	// Commande Plugin
	public boolean onCommand( CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("MoneyKill")) {
			// With no arguments, holders of MoneyKill.cmd see the command list and everyone else
			// sees author and version info.
			if (args.length == 0) {
				if (sender.hasPermission("MoneyKill.cmd")) {
					sender.sendMessage("§7§m--------§8[ §cMoney§4Kill §8]§7§m--------");
					sender.sendMessage("  ");
					sender.sendMessage("§bCommande :");
					sender.sendMessage("§3/MoneyKill reload §7: §f§lReload le plugin");

					sender.sendMessage("  ");
					sender.sendMessage("§7§m--------------------------");

				} else {
					sender.sendMessage("§7§m-----------------");
					sender.sendMessage("§cMoney§4Kill §7: §ePlugin par §6§lExampleDev");
					sender.sendMessage("§bVersion: §31.1 ");
					sender.sendMessage("§7§m-----------------");

				}

			} else if (args[0].equalsIgnoreCase("reload")) {
				if (sender.hasPermission("MoneyKill.reload")) {
					// Rereads config.yml from disk; the handlers read values from the config on
					// each event, so new amounts apply to the next kill.
					this.reloadConfig();
					sender.sendMessage("§8[§cMoney§4Kill§8] §aPlugin Reload !");
					if (sender instanceof Player) ((Player) sender).playSound(((Player) sender).getLocation(), Sound.SUCCESSFUL_HIT, 1f, 1f);
				} else {
					sender.sendMessage("§cVous n'avez pas las permission de faire ceci !");
					((Player) sender).playSound(((Player) sender).getLocation(), Sound.VILLAGER_NO, 1F, 1F);
				}

			}
			
		}
		
		// Always returning true stops Bukkit from printing the command's usage text.
		return true;
	}
	
	// Cercle de nuages autour du joueur mort
	@SuppressWarnings("unused")
	@EventHandler
	public void cloudRing(PlayerDeathEvent e)
	{	
		Player p  = e.getEntity();
	    Location loc = p.getLocation();


	    // 72 points at 5-degree steps form a one-block circle around the death spot; at i = 90 the
	    // point is one block along X with almost no Z offset.
	    for (int i = 0; i < 360; i += 5) {

	        // Each point starts from a clone so the centre location is never moved.
	        Location cloudLoc = loc.clone();
	        cloudLoc.setZ(cloudLoc.getZ() + Math.cos(Math.toRadians(i)));
	        cloudLoc.setX(cloudLoc.getX() + Math.sin(Math.toRadians(i)));
	        loc.getWorld().playEffect(cloudLoc, Effect.CLOUD, 10);
	    }
		
	}
	
	
}
