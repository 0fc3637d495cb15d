package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.Test;

public class DeathTest extends PluginTest {
	void killed(Player dead, Player killer) {
		dead.setLastDamageCause(new EntityDamageByEntityEvent(killer, dead, DamageCause.ENTITY_ATTACK));
		call(new PlayerDeathEvent(dead, dead.getName() + " was slain by " + killer.getName()));
	}

	@Test
	public void killingAnInnocentCostsTheKillerUnlessAFramerWins() {
		Player carol = server.join("Carol");
		killed(alice, bob);
		assertEquals(0, bob.getHealth(), 0);
		bob.setHealth(20);
		carol.getInventory().setItem(17, items.getFallObjective());
		killed(carol, bob);
		assertEquals(20, bob.getHealth(), 0);
		carol.getInventory().setItem(17, items.getFrameObjective("Alice"));
		killed(bob, alice);
		assertEquals(0, alice.getHealth(), 0);
		assertSame(bob, ((EntityDamageByEntityEvent) alice.getLastDamageCause()).getDamager());
		killed(alice, bob);
		assertTrue(server.broadcasts.contains(ChatColor.RED + "Carol THE TRAITOR WINS"));
		assertEquals(20, bob.getHealth(), 0);
		assertNull(carol.getInventory().getItem(17));
	}
}
