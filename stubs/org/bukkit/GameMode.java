/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE
}
