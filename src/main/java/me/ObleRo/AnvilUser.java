package me.ObleRo;

import org.bukkit.entity.Player;

/**
 * Holder pairing the player who used an Anvil Dispenser with the ticks of anvil rain left.
 */
public class AnvilUser {
	private Player user;
	private int time;
	
	/**
	 * The time counts ticks; each scheduler run in Main drops one anvil and takes one tick off.
	 */
	public AnvilUser(Player player, int time){
		this.user = player;
		this.time = time;
	}
	public Player getUser() {
		return this.user;
	}
	public int getTime() {
		return this.time;
	}
	public void setTime(int time) {
		this.time = time;
	}
}
