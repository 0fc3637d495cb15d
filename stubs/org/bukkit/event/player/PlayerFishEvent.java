/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {
	private final Entity caught;
	private final FishHook hook;

	public PlayerFishEvent(Player player, Entity caught, FishHook hook) {
		super(player);
		this.caught = caught;
		this.hook = hook;
	}

	public Entity getCaught() {
		return caught;
	}

	public FishHook getHook() {
		return hook;
	}
}
