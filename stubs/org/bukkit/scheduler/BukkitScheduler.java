/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Keeps the repeating tasks and runs each one on every server tick. */
public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	/**
	 * Unlike Bukkit, delay and period are ignored.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		return tasks.size();
	}

	public void tick() {
		for(Runnable task : new ArrayList<Runnable>(tasks)) {
			task.run();
		}
	}
}
