/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Carries no damage amount, unlike Bukkit.
 */
public class EntityDamageEvent extends EntityEvent {
	public enum DamageCause {
		BLOCK_EXPLOSION, DROWNING, ENTITY_ATTACK, ENTITY_EXPLOSION, FALL, FALLING_BLOCK, FIRE_TICK, LAVA, PROJECTILE,
		SUFFOCATION
	}

	private final DamageCause cause;
	private boolean cancelled;

	public EntityDamageEvent(Entity damagee, DamageCause cause) {
		super(damagee);
		this.cause = cause;
	}

	public DamageCause getCause() {
		return cause;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
