/*
 * Stores a mutable pairing of two Player references, user and disguise, plus an integer time, with
 * unchecked getters and setters.
 */
package me.ObleRo;

import org.bukkit.entity.Player;

public class ControlInstance {
	private Player user;
	private Player disguise;
	/**
	 * Stored as given, with no unit or range check, so zero or negative values pass through.
	 */
	private int time;
	
	public ControlInstance(Player player, Player disguise, int time){
		this.user = player;
		this.disguise = disguise;
		this.time = time;
	}
	public Player getUser() {
		return this.user;
	}
	public void setUser(Player user) {
		this.user = user;
	}
	public Player getDisguise() {
		return this.disguise;
	}
	public void setDisguise(Player disguise) {
		this.disguise = disguise;
	}
	public int getTime() {
		return this.time;
	}
	public void setTime(int time) {
		this.time = time;
	}
}
