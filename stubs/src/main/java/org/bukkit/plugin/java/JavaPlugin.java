// Stand-in for Bukkit 1.8's JavaPlugin: a plug-in, with config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.*;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private Configuration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		dataFolder.mkdirs();
		if (!file.exists()) {
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void reloadConfig() {
		// A missing file throws here, where Bukkit loads an empty configuration.
		try (InputStream in = new FileInputStream(new File(dataFolder, "config.yml"))) {
			config = new Configuration();
			config.root = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Configuration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public static class Configuration {
		private Map<?, ?> root;

		private Object get(String path) {
			Object value = root;
			for (String key : path.split("\\.")) {
				value = ((Map<?, ?>) value).get(key);
			}
			return value;
		}

		/**
		 * A missing key throws in getBoolean and getInt, where Bukkit gives false and 0.
		 */
		public boolean getBoolean(String path) {
			return (Boolean) get(path);
		}

		public int getInt(String path) {
			return (Integer) get(path);
		}

		public String getString(String path) {
			return (String) get(path);
		}
	}
}
