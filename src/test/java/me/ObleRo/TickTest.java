package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

public class TickTest extends PluginTest {
	@Test
	public void anvilDispenserRainsTwentyAnvilsInFrontOfTheUser() {
		use(alice, items.getAnvil());
		ticks(25);
		int anvils = 0;
		for(Entity e : world.getEntities()) {
			if(e instanceof FallingBlock) {
				assertEquals(Material.ANVIL, ((FallingBlock) e).getMaterial());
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
		ticks(139);
		call(new PlayerMoveEvent(alice, alice.getLocation(), alice.getLocation().add(1, 0, 0)));
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
		ticks(1);
		call(new PlayerMoveEvent(alice, alice.getLocation(), alice.getLocation().add(1, 0, 0)));
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
	}

	@Test
	public void ocarinaSoundsEveryTickForThreeMinutes() {
		use(alice, items.getBrokenOcarina());
		ticks(3610);
		assertEquals(3600, bob.sounds.size());
		for(Location l : bob.soundLocations) {
			assertEquals(0, l.distance(alice.getLocation()), 0);
		}
		assertNull(listener.playerMakingSound);
	}
}
