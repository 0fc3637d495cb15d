/*
 * Tests of the block handlers: crates fill with loot when placed, a broken crate drops a plain
 * chest, Silk Touch drops, explosions that break only TNT, dropped items that take no damage, and
 * armour for named pufferfish. Each test builds blocks or entities in the shared world and fires
 * one event through call. It then checks the event's flags, the block's inventory or the item
 * entities lying in the world.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.PufferFish;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class BlockTest extends PluginTest {
	/** Alice places the crate, which names the chest as the server does. */
	Chest place(ItemStack crate, int x) {
		// Each crate goes at its own x on row y 64, z 10, so crates placed in one test never share
		// a block.
		Block b = world.getBlockAt(x, 64, 10);
		b.setType(crate.getType());
		((Chest) b.getState()).setCustomName(crate.getItemMeta().getDisplayName());
		call(new BlockPlaceEvent(b, crate, alice));
		// The state is read again after the event because a BlockState is a snapshot, and the one
		// taken before the handler ran would not show the loot it put in.
		return (Chest) b.getState();
	}

	/**
	 * Collects the material of every item entity in the world, in the world's entity order, so a
	 * test can compare exactly what was dropped.
	 */
	List<Material> drops() {
		List<Material> drops = new ArrayList<Material>();
		for(Entity e : world.getEntities()) {
			if(e instanceof Item) {
				drops.add(((Item) e).getItemStack().getType());
			}
		}
		return drops;
	}

	@Test
	public void cratesFillWithLootOfTheirQuality() {
		List<ItemStack> best = new ArrayList<ItemStack>(items.opLoot);
		best.addAll(items.veryOpLoot);
		ItemStack[] crates = {items.getPoorLootCrate(), items.getGoodLootCrate(), items.getAmazingLootCrate()};
		for(int n = 0; n < crates.length; n++) {
			ItemMeta m = crates[n].getItemMeta();
			// Quality 250 in the lore is above every crate's own range, so the test expects the
			// lore, not the crate tier, to decide the loot: each of the three tiers must then give
			// only op or very-op items.
			m.setLore(Arrays.asList(ChatColor.GRAY + "Quality: " + ChatColor.RED + 250));
			crates[n].setItemMeta(m);
			for(ItemStack loot : place(crates[n], n).getBlockInventory().getContents()) {
				assertTrue(loot == null || best.contains(loot));
			}
		}
		int eggs = 0;
		// A spawn crate built with 5 is expected to hold exactly five eggs, all from the spawn
		// loot list; it sits at x 5, clear of the three crates above.
		for(ItemStack egg : place(items.getSpawnLootCrate(5), 5).getBlockInventory().getContents()) {
			if(egg != null) {
				assertTrue(items.spawnLoot.contains(egg));
				eggs++;
			}
		}
		assertEquals(5, eggs);
	}

	@Test
	public void aBrokenCrateDropsAPlainChest() {
		place(items.getGoodLootCrate(), 0);
		// The handler switches off the block's normal drops, and the single chest item left behind
		// carries no meta, so the crate's name and lore are lost.
		assertFalse(call(new BlockBreakEvent(world.getBlockAt(0, 64, 10), alice)).isDropItems());
		assertEquals(Arrays.asList(Material.CHEST), drops());
		for(Entity e : world.getEntities()) {
			if(e instanceof Item) {
				assertFalse(((Item) e).getItemStack().hasItemMeta());
			}
		}
	}

	@Test
	public void silkTouchDropsInfestedBlocksAndSpawners() {
		Block stone = world.getBlockAt(1, 60, 1);
		stone.setType(Material.INFESTED_STONE);
		alice.setItemInHand(new ItemStack(Material.DIAMOND_PICKAXE));
		call(new BlockBreakEvent(stone, alice));
		// Without Silk Touch, the infested stone drops nothing at all.
		assertTrue(drops().isEmpty());
		alice.getItemInHand().addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		// With Silk Touch, the normal drop is turned off and an infested stone item is dropped in
		// its place; the spawner then gives a spawner item the same way, in that order.
		assertFalse(call(new BlockBreakEvent(stone, alice)).isDropItems());
		Block spawner = world.getBlockAt(2, 60, 1);
		spawner.setType(Material.SPAWNER);
		call(new BlockBreakEvent(spawner, alice));
		assertEquals(Arrays.asList(Material.INFESTED_STONE, Material.SPAWNER), drops());
	}

	@Test
	public void primedTntBreaksOnlyTntAndDroppedItemsTakeNoDamage() {
		Block tnt = world.getBlockAt(0, 60, 0);
		tnt.setType(Material.TNT);
		Block stone = world.getBlockAt(1, 60, 0);
		stone.setType(Material.STONE);
		// The block list is a mutable copy because the handler is expected to remove the stone
		// from it, leaving only the TNT block.
		EntityExplodeEvent evt = call(new EntityExplodeEvent(world.spawn(tnt.getLocation(), TNTPrimed.class), new ArrayList<Block>(Arrays.asList(tnt, stone))));
		assertEquals(Arrays.asList(tnt), evt.blockList());
		Item drop = world.dropItem(alice.getLocation(), new ItemStack(Material.COAL));
		// A hit on a dropped item is cancelled, while a hit on a player goes through.
		assertTrue(call(new EntityDamageByEntityEvent(alice, drop, DamageCause.ENTITY_ATTACK)).isCancelled());
		assertFalse(call(new EntityDamageByEntityEvent(alice, bob, DamageCause.ENTITY_ATTACK)).isCancelled());
	}

	@Test
	public void kingJeffsAreArmed() {
		Location at = new Location(world, 20, 64, 20);
		// The spawn callback names the fish before it joins the world, so the handler already sees
		// the Jeff name when the fish spawns.
		PufferFish king = world.spawn(at, PufferFish.class, f -> f.setCustomName(items.getJeff("Jeff").getItemMeta().getDisplayName()));
		// A fish named Jeff gets 2000 health and the four very-op armour pieces; one named Jim
		// gets 1000 health and a loot crate as its helmet.
		assertEquals(2000, king.getHealth(), 0);
		assertEquals(items.getVeryOPHelm(), king.getEquipment().getHelmet());
		assertEquals(items.getVeryOPChest(), king.getEquipment().getChestplate());
		assertEquals(items.getVeryOPLegs(), king.getEquipment().getLeggings());
		assertEquals(items.getVeryOPBoots(), king.getEquipment().getBoots());
		PufferFish jim = world.spawn(at, PufferFish.class, f -> f.setCustomName(items.getJeff("Jim").getItemMeta().getDisplayName()));
		assertEquals(1000, jim.getHealth(), 0);
		assertEquals(ChatColor.GOLD + "AMAZING " + ChatColor.GRAY + "Loot Crate", jim.getEquipment().getHelmet().getItemMeta().getDisplayName());
	}
}
