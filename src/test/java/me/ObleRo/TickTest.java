package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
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
}
