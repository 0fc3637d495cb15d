/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;

	public FallingBlock(Material material) {
		super(EntityType.FALLING_BLOCK);
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}
}
