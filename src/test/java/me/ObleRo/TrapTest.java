/*
 * Drives the plug-in with hand-built place and move events for three traps and asserts on health,
 * effects, position and the armor stands and primed TNT left. alice always places; bob steps into
 * each trap.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.PufferFish;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class TrapTest extends PluginTest {
	void place(ItemStack item, int x, int z) {
		call(new BlockPlaceEvent(world.getBlockAt(x, 64, z), item, alice));
	}

	/**
	 * Only fires the event; the player stays put unless a handler teleports him.
	 */
	void moveTo(Player p, double x, double z) {
		call(new PlayerMoveEvent(p, p.getLocation(), new Location(world, x, 64, z)));
	}

	@Test
	public void bearTrapSpringsOnceWhenSteppedOn() {
		place(items.getBearTrap(), 5, 5);
		// Block 7,5 is two blocks from the trap, so nothing springs and its armor stand stays.
		moveTo(bob, 7.5, 5.5);
		assertEquals(20, bob.getHealth(), 0);
		assertEquals(1, count(EntityType.ARMOR_STAND));
		moveTo(bob, 5.5, 5.5);
		assertEquals(15, bob.getHealth(), 0);
		assertEquals(140, bob.getPotionEffect(PotionEffectType.SLOW).getDuration());
		assertEquals(6, bob.getPotionEffect(PotionEffectType.SLOW).getAmplifier());
		assertEquals(128, bob.getPotionEffect(PotionEffectType.JUMP).getAmplifier());
		assertEquals(0, count(EntityType.ARMOR_STAND));
	}

	@Test
	public void teleporterCarriesFromTheEntranceToTheReceiver() {
		place(items.getTeleporter(), 5, 5);
		place(items.getTeleporter(), 20, 20);
		moveTo(bob, 5.5, 5.5);
		assertEquals(20.5, bob.getLocation().getX(), 0);
		assertEquals(20.5, bob.getLocation().getZ(), 0);
		assertEquals(0, count(EntityType.ARMOR_STAND));
		// A lone third teleporter: x stays 20.5 because bob is not carried, and its stand remains.
		place(items.getTeleporter(), 30, 30);
		moveTo(bob, 30.5, 30.5);
		assertEquals(20.5, bob.getLocation().getX(), 0);
		assertEquals(1, count(EntityType.ARMOR_STAND));
	}

	@Test
	public void jihadPufferfishExplodesWhenAnotherPlayerComesNearWithoutItsOwner() {
		// The name exists at the spawn event; the handler swaps it for a tag.
		PufferFish fish = world.spawn(new Location(world, 10.5, 64, 10.5), PufferFish.class, f -> f.setCustomName(items.getExplodingPufferfish("Alice").getItemMeta().getDisplayName()));
		assertTrue(fish.getScoreboardTags().contains(ChatColor.DARK_RED + "Alice"));
		assertNull(fish.getCustomName());
		moveTo(alice, 11.5, 10.5);
		// moveTo does not move alice, so the teleport puts her one block from the fish.
		alice.teleport(new Location(world, 11.5, 64, 10.5));
		moveTo(bob, 9.5, 10.5);
		assertFalse(fish.isDead());
		// About 14 blocks away now, so bob's next step detonates the fish.
		alice.teleport(new Location(world, 0.5, 64, 0.5));
		moveTo(bob, 9.5, 10.5);
		assertTrue(fish.isDead());
		assertEquals(5, count(EntityType.PRIMED_TNT));
	}
}
