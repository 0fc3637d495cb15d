/*
 * Tests of death handling: rewritten death messages, traitor and innocent wins decided by the card
 * in slot 17, loot crate rewards, level loss under keep-inventory, and punishment for killing
 * innocents. Each case sets the victim's last damage cause first and then fires a
 * PlayerDeathEvent, because the handler reads that cause to pick the outcome.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DeathTest extends PluginTest {
	/**
	 * Records the killer as the attacker before the death, so the handler can find out who killed.
	 */
	void killed(Player dead, Player killer) {
		dead.setLastDamageCause(new EntityDamageByEntityEvent(killer, dead, DamageCause.ENTITY_ATTACK));
		call(new PlayerDeathEvent(dead, dead.getName() + " was slain by " + killer.getName()));
	}

	String die(Player dead, DamageCause cause, String message) {
		dead.setLastDamageCause(new EntityDamageEvent(dead, cause));
		// Returns the death message after the handlers have run, so tests see the rewritten text.
		return call(new PlayerDeathEvent(dead, message)).getDeathMessage();
	}

	@Test
	public void aFallDeathIsTheFallTraitorsWin() {
		alice.getInventory().setItem(17, items.getFallObjective());
		assertEquals("Bob's legs were smashed to pieces, his spine exploded and his brains were pushed out through his eye sockets", die(bob, DamageCause.FALL, "Bob fell from a high place"));
		// Bob's fall death fulfils Alice's fall card, so she is announced as the winner, her card
		// is taken from slot 17, and she gets exactly one crate, either amazing or good.
		assertTrue(server.broadcasts.contains(ChatColor.RED + "Alice THE TRAITOR WINS"));
		assertNull(alice.getInventory().getItem(17));
		ItemStack[] inv = alice.getInventory().getContents();
		assertEquals(1, count(inv, ChatColor.GOLD + "AMAZING " + ChatColor.GRAY + "Loot Crate") + count(inv, ChatColor.GREEN + "GOOD " + ChatColor.GRAY + "Loot Crate"));
	}

	@Test
	public void theTraitorsDeathIsTheInnocentsWin() {
		alice.getInventory().setItem(17, items.getExplodeObjective());
		// The traitor's own death ends the round for the innocents, and Bob, the only other
		// player, gets one crate, good or poor.
		die(alice, DamageCause.LAVA, "Alice tried to swim in lava");
		assertTrue(server.broadcasts.contains(ChatColor.GREEN + "INNOCENTS WIN! - THE TRAITOR DIED"));
		assertNull(alice.getInventory().getItem(17));
		ItemStack[] inv = bob.getInventory().getContents();
		assertEquals(1, count(inv, ChatColor.GREEN + "GOOD " + ChatColor.GRAY + "Loot Crate") + count(inv, ChatColor.DARK_GRAY + "POOR " + ChatColor.GRAY + "Loot Crate"));
	}

	@Test
	public void deathMessages() {
		assertEquals("Bob stubbed his toe and died", die(bob, DamageCause.SUFFOCATION, "Bob suffocated in a wall"));
		assertEquals("Bob tried to swim in lava. Watch out, he might turn to the dark side...", die(bob, DamageCause.LAVA, "Bob tried to swim in lava"));
		assertEquals("Bob tried to breath water and drowned", die(bob, DamageCause.DROWNING, "Bob drowned"));
		assertEquals("Bob died due to an STD", die(bob, DamageCause.ENTITY_ATTACK, "Bob was slain by Endermite"));
		// A fire death also hands every online player a cooked entrails item named after the dead
		// player, as the counts for Alice and Bob show.
		assertEquals("Bob burned to a crisp. He tastes quite good... Want some?", die(bob, DamageCause.FIRE_TICK, "Bob burned to death"));
		assertEquals(1, count(alice.getInventory().getContents(), ChatColor.RED + "Bob's cooked entrails"));
		assertEquals(1, count(bob.getInventory().getContents(), ChatColor.RED + "Bob's cooked entrails"));
		// The last message the console received is the rewritten death message.
		assertEquals("Bob burned to a crisp. He tastes quite good... Want some?", server.getConsoleSender().messages.get(server.getConsoleSender().messages.size() - 1));
	}

	@Test
	public void keepInventoryCutsTheLevelToThreeQuarters() {
		bob.setLevel(30);
		bob.setLastDamageCause(new EntityDamageEvent(bob, DamageCause.FALL));
		PlayerDeathEvent evt = new PlayerDeathEvent(bob, "Bob fell");
		evt.setKeepInventory(true);
		call(evt);
		// Three quarters of level 30 is 22.5, which the handler is expected to cut down to 22.
		assertEquals(22, bob.getLevel());
	}

	@Test
	public void killingAnInnocentCostsTheKillerUnlessAFramerWins() {
		Player carol = server.join("Carol");
		killed(alice, bob);
		// Nobody holds a card, so Alice was innocent and Bob, her killer, is left at 0 health.
		assertEquals(0, bob.getHealth(), 0);
		bob.setHealth(20);
		carol.getInventory().setItem(17, items.getFallObjective());
		killed(carol, bob);
		// Carol held a card, so killing her costs Bob nothing.
		assertEquals(20, bob.getHealth(), 0);
		// Carol's frame card names Alice. Bob killing Alice then wins the round for Carol, leaves
		// Bob unharmed and removes her card.
		carol.getInventory().setItem(17, items.getFrameObjective("Alice"));
		killed(bob, alice);
		// Bob was innocent here, so Alice pays for killing him.
		assertEquals(0, alice.getHealth(), 0);
		assertSame(bob, ((EntityDamageByEntityEvent) alice.getLastDamageCause()).getDamager());
		killed(alice, bob);
		assertTrue(server.broadcasts.contains(ChatColor.RED + "Carol THE TRAITOR WINS"));
		assertEquals(20, bob.getHealth(), 0);
		assertNull(carol.getInventory().getItem(17));
	}
}
