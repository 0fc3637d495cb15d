/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.inventory;

/** Slots 0 to 35 are the storage (0 to 8 the hotbar, slot 0 in hand), 36 to 39 boots, leggings, chestplate and helmet. */
public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(41, 36, "Inventory");
	}

	public ItemStack getItemInHand() {
		// Always slot 0, while Bukkit follows the selected hotbar slot.
		return getItem(0);
	}

	public void setItemInHand(ItemStack item) {
		setItem(0, item);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setBoots(ItemStack item) {
		setItem(36, item);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public void setLeggings(ItemStack item) {
		setItem(37, item);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public void setChestplate(ItemStack item) {
		setItem(38, item);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}
}
