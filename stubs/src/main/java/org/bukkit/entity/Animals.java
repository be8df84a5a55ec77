// Stand-in for Bukkit 1.8's Animals.
package org.bukkit.entity;

public class Animals extends LivingEntity {
}
