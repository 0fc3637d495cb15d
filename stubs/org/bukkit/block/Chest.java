/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/** A chest's state; its contents and name stay with the block. */
public class Chest extends BlockState {
	public Chest(Block block) {
		super(block);
	}

	public Inventory getBlockInventory() {
		if(block.inventory == null) {
			block.inventory = new Inventory(27, "Chest");
		}
		return block.inventory;
	}

	public void setCustomName(String name) {
		block.customName = name;
	}
}
