/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
	private LivingEntity target;

	public Skeleton() {
		super(EntityType.SKELETON);
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}
}
