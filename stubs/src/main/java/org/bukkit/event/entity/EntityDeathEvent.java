// Stand-in for Bukkit 1.8's EntityDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDeathEvent {
	private final LivingEntity entity;

	/**
	 * Takes no drops, unlike Bukkit's constructor.
	 */
	public EntityDeathEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public EntityType getEntityType() {
		return entity.type;
	}
}
