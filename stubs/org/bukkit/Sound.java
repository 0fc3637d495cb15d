/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit;

public enum Sound {
	BLOCK_BEACON_POWER_SELECT, BLOCK_IRON_DOOR_CLOSE, ENTITY_BAT_TAKEOFF, ENTITY_GHAST_SCREAM, ENTITY_PLAYER_LEVELUP,
	ENTITY_VILLAGER_WORK_CLERIC, UI_TOAST_CHALLENGE_COMPLETE
}
