/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
	private boolean visible = true;
	private boolean small;

	public ArmorStand() {
		super(EntityType.ARMOR_STAND);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}
}
