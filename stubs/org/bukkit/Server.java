/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** The server with its three worlds (overworld, nether, end); making one makes it the server that Bukkit hands out. */
public class Server {
	final List<Entity> entities = new ArrayList<Entity>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<World> worlds = new ArrayList<World>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	/** Every broadcast line, in order. */
	public final List<String> broadcasts = new ArrayList<String>();

	public Server() {
		for(int i = 0; i < 3; i++) {
			worlds.add(new World(this));
		}
		Bukkit.setServer(this);
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players);
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public int broadcastMessage(String message) {
		System.out.println(message);
		broadcasts.add(message);
		return players.size();
	}

	/** Reads plugin.yml from the class path, creates the class its main names and enables it. */
	public JavaPlugin enablePlugin() throws IOException, ReflectiveOperationException {
		BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		try {
			for(String line = in.readLine(); line != null; line = in.readLine()) {
				if(line.startsWith("main:")) {
					JavaPlugin plugin = (JavaPlugin) Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance();
					plugin.onEnable();
					return plugin;
				}
			}
		}finally {
			in.close();
		}
		throw new IOException("plugin.yml names no main class");
	}

	/** A player joins at the overworld's spawn; the join message, if the handlers leave one, is broadcast. */
	public Player join(String name) {
		Player player = new Player(name);
		player.teleport(new Location(worlds.get(0), 0.5, 64, 0.5));
		entities.add(player);
		players.add(player);
		PlayerJoinEvent evt = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(evt);
		if(evt.getJoinMessage() != null) {
			broadcastMessage(evt.getJoinMessage());
		}
		return player;
	}

	/** Advances the server by one tick. */
	public void tick() {
		// Only scheduled tasks run; entities never move by themselves here.
		scheduler.tick();
	}
}
