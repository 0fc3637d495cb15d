/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

public class PufferFish extends LivingEntity {
	public PufferFish() {
		super(EntityType.PUFFERFISH);
	}
}
