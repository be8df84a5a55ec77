// Stand-in for Bukkit 1.8's RegisteredServiceProvider.
package org.bukkit.plugin;

public interface RegisteredServiceProvider<T> {
	T getProvider();
}
