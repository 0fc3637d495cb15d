/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_DAMAGE, ARROW_INFINITE, ARROW_KNOCKBACK, BINDING_CURSE, CHANNELING, DAMAGE_ALL, DAMAGE_UNDEAD, DIG_SPEED,
	DURABILITY, FIRE_ASPECT, LOOT_BONUS_BLOCKS, LOOT_BONUS_MOBS, LUCK, LURE, MENDING, PROTECTION_ENVIRONMENTAL,
	SILK_TOUCH, SWEEPING_EDGE, THORNS, VANISHING_CURSE
}
