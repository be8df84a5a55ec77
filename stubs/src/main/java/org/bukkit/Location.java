// Stand-in for Bukkit 1.8's Location, on the ground (X and Z).
package org.bukkit;

import java.util.Locale;

public class Location {
	private double x;
	private double z;

	public Location(double x, double z) {
		this.x = x;
		this.z = z;
	}

	/**
	 * Gives a printing World, where Bukkit returns the location's world.
	 */
	public World getWorld() {
		return (location, effect, data) -> System.out.printf(Locale.ROOT, "effect %s at %.2f %.2f%n", effect, location.x, location.z);
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getZ() {
		return z;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public Location clone() {
		return new Location(x, z);
	}
}
