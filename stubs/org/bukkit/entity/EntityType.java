/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, DROPPED_ITEM, FALLING_BLOCK, FISHING_HOOK, PLAYER, PRIMED_TNT, PUFFERFISH, SKELETON
}
