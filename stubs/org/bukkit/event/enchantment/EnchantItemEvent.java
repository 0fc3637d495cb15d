/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.event.enchantment;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Not cancellable here, unlike Bukkit.
 */
public class EnchantItemEvent extends Event {
	private final ItemStack item;
	private final int level;

	public EnchantItemEvent(ItemStack item, int level) {
		this.item = item;
		this.level = level;
	}

	public ItemStack getItem() {
		return item;
	}

	public int getExpLevelCost() {
		return level;
	}
}
