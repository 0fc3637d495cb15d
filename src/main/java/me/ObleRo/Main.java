package me.ObleRo;

import java.util.ArrayList;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Main extends JavaPlugin {
	PlayerListener listener;
	
	@Override
	public void onEnable() {
		listener = new PlayerListener(this);
		// Delay 0 and period 1 run this from the first tick and then every tick, so every counter
		// below counts ticks.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			public void run() {
				//anvil dispenser: one anvil a tick, 3 blocks in front of the user and 5 above their
				//feet, up to one block to either side
				Iterator<AnvilUser> anvils = listener.anvils.iterator();
				while(anvils.hasNext()) {
					AnvilUser a = anvils.next();
					Location loc = a.getUser().getLocation();
					Vector dir = loc.getDirection();
					// Only the horizontal look is kept, so pitch does not pull the anvils closer;
					// the result is scaled to 3 blocks.
					Vector front = new Vector(dir.getX(), 0, dir.getZ()).normalize().multiply(3);
					loc.add(front.getX() + listener.generateRand(3, -1), 5, front.getZ() + listener.generateRand(3, -1));
					loc.getWorld().spawnFallingBlock(loc, Material.ANVIL, (byte) 0);
					a.setTime(a.getTime()-1);
					// Removal goes through the iterator so entries can leave the list while it is
					// walked.
					if(a.getTime() <= 0) {
						anvils.remove();
					}
				}
				//player controllers lose control when their time runs out
				Iterator<ControlInstance> controls = listener.controlInstances.iterator();
				while(controls.hasNext()) {
					ControlInstance c = controls.next();
					c.setTime(c.getTime()-1);
					if(c.getTime() <= 0) {
						controls.remove();
					}
				}
				//broken ocarina: a random sound every tick at the player who used it
				if(listener.noiseTime > 0) {
					Sound sound = Sound.values()[listener.generateRand(Sound.values().length, 0)];
					for(Player p : Bukkit.getServer().getOnlinePlayers()) {
						p.playSound(listener.playerMakingSound.getLocation(), sound, 1f, 1f);
					}
					listener.noiseTime--;
					// The sound source is only cleared once the last sound has played, so the
					// lookup above always has a player.
					if(listener.noiseTime == 0) {
						listener.playerMakingSound = null;
					}
				}
				//traitor rounds: once the timer runs out, a traitor is chosen when two players are
				//online and nobody holds an objective card
				if(listener.traitorTimer > 0) {
					listener.traitorTimer--;
				}else {
					ArrayList<Player> players = new ArrayList<Player>();
					players.addAll(Bukkit.getServer().getOnlinePlayers());
					boolean roleTaken = false;
					for(Player p : players) {
						// A non-empty role means someone holds an objective card, which holds off
						// a new round.
						if(listener.checkRole(p).length() > 0) {
							roleTaken = true;
						}
					}
					// With more than one player online, the loop below can always find a target
					// other than the traitor.
					if(players.size() > 1 && !roleTaken) {
						Player traitor = players.get(listener.generateRand(players.size(), 0));
						Player target = traitor;
						while(target.equals(traitor)) {
							target = players.get(listener.generateRand(players.size(), 0));
						}
						// The card goes in slot 17, and whatever was there is handed back through
						// addItem.
						ItemStack old = traitor.getInventory().getItem(17);
						traitor.getInventory().setItem(17, listener.pluginItems.getRandomObjective(target.getName()));
						if(old != null) {
							traitor.getInventory().addItem(old);
						}
						traitor.getInventory().addItem(listener.pluginItems.getTraitorCredits(5));
						traitor.sendMessage(ChatColor.DARK_RED + "You are a traitor!");
						// Until a traitor is picked the timer stays at 0, so this check runs again
						// every tick.
						listener.traitorTimer = 24000;
					}
				}
			}
		}, 0, 1);
	}
}
