/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

/** The meta of an ENCHANTED_BOOK: its stored enchantments are the ones an anvil applies to gear. */
public class EnchantmentStorageMeta extends ItemMeta {
	private HashMap<Enchantment, Integer> stored = new HashMap<Enchantment, Integer>();

	public boolean addStoredEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// ignoreLevelRestriction is unused, while Bukkit refuses over-limit levels without it.
		return stored.put(ench, level) == null;
	}

	public boolean hasStoredEnchant(Enchantment ench) {
		return stored.containsKey(ench);
	}

	@Override
	public boolean equals(Object o) {
		return super.equals(o) && stored.equals(((EnchantmentStorageMeta) o).stored);
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), stored);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EnchantmentStorageMeta clone() {
		EnchantmentStorageMeta copy = (EnchantmentStorageMeta) super.clone();
		copy.stored = (HashMap<Enchantment, Integer>) stored.clone();
		return copy;
	}
}
