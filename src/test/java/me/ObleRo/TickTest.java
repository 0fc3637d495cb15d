/*
 * Tests of the repeating task in Main, run tick by tick: anvil rain, control expiry, the ocarina's
 * sounds and the dealing of traitor cards. Each test starts an effect, runs a counted number of
 * ticks, and checks the state left in the listener and the players.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.junit.Test;

public class TickTest extends PluginTest {
	@Test
	public void anvilDispenserRainsTwentyAnvilsInFrontOfTheUser() {
		use(alice, items.getAnvil());
		// Twenty ticks spawn one anvil each and then remove the entry, and the five extra ticks
		// show that no more fall.
		ticks(25);
		int anvils = 0;
		for(Entity e : world.getEntities()) {
			if(e instanceof FallingBlock) {
				assertEquals(Material.ANVIL, ((FallingBlock) e).getMaterial());
				// Main puts each anvil three blocks ahead and five up, with at most one block of
				// shift, so with Alice taken to face +z every anvil is more than one block ahead
				// of her and above her.
				assertTrue(e.getLocation().getZ() > alice.getLocation().getZ() + 1);
				assertTrue(e.getLocation().getY() > alice.getLocation().getY());
				anvils++;
			}
		}
		assertEquals(20, anvils);
		assertTrue(listener.anvils.isEmpty());
	}

	@Test
	public void controlEndsWhenItsTimeRunsOut() {
		use(alice, items.getRandomPlayerController());
		// The control lasts 140 ticks: after 139 one tick is left and Bob copies the move to x
		// 1.5, while the 140th tick removes it, so the next move leaves him there.
		ticks(139);
		move(alice, 1, 0);
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
		ticks(1);
		move(alice, 1, 0);
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
	}

	@Test
	public void ocarinaSoundsEveryTickForThreeMinutes() {
		use(alice, items.getBrokenOcarina());
		ticks(3610);
		// 3600 ticks, three minutes at 20 ticks a second, give 3600 sounds; the ten extra ticks
		// give none, and the source is cleared when the count reaches zero.
		assertEquals(3600, bob.sounds.size());
		for(Location l : bob.soundLocations) {
			assertEquals(0, l.distance(alice.getLocation()), 0);
		}
		assertNull(listener.playerMakingSound);
	}

	Player traitor() {
		return listener.checkRole(alice).isEmpty() ? bob : alice;
	}

	@Test
	public void oneTickDealsOneTraitorACardAndCreditsAndNoSecondWhileTheCardIsHeld() {
		alice.getInventory().setItem(17, items.getCarrot());
		bob.getInventory().setItem(17, items.getCarrot());
		// Main keeps the carrot from slot 17 by adding it back, and resets the timer to 24000.
		ticks(1);
		Player traitor = traitor();
		Player other = traitor == alice ? bob : alice;
		assertEquals("", listener.checkRole(other));
		assertTrue(listener.checkRole(traitor).length() > 0);
		assertTrue(traitor.getInventory().contains(items.getTraitorCredits(5)));
		assertTrue(traitor.getInventory().contains(items.getCarrot()));
		assertEquals(ChatColor.DARK_RED + "You are a traitor!", traitor.messages.get(0));
		// 24000 ticks bring the timer to zero; on the next tick the traitor still holds the card,
		// so no second card is dealt and no second message is sent.
		ticks(24001);
		assertEquals("", listener.checkRole(other));
		assertEquals(1, traitor.messages.size());
	}

	@Test
	public void aFrameCardNamesTheOtherPlayer() {
		for(int i = 0; i < 200; i++) {
			alice.getInventory().setItem(17, null);
			bob.getInventory().setItem(17, null);
			// Clearing both cards and the timer makes every tick deal a fresh random card, until a
			// frame card comes up.
			listener.traitorTimer = 0;
			ticks(1);
			if(listener.checkRole(traitor()).equals("frame")) {
				// The target is drawn again until it differs from the traitor, so with two players
				// it is always the other one.
				assertEquals(traitor() == alice ? "Bob" : "Alice", listener.checkTarget(traitor()));
				return;
			}
		}
		fail("no frame card in 200 rounds");
	}

	@Test
	public void nobodyIsChosenAlone() throws Exception {
		Server solo = new Server();
		PlayerListener soloListener = ((Main) solo.enablePlugin()).listener;
		Player p = solo.join("Solo");
		solo.tick();
		assertEquals("", soloListener.checkRole(p));
		// With only one player nobody is chosen, and the timer is not reset, so it stays at 0.
		assertEquals(0, soloListener.traitorTimer);
	}
}
