package me.ObleRo;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	PlayerListener listener;
	
	@Override
	public void onEnable() {
		listener = new PlayerListener(this);
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
			}
		}, 0, 1);
	}
}
