/*
 * Tests of item builders and listener helpers: loot drawn by quality, crate quality lore and
 * colours, enchantments on the rod and the cursed book, roles read from the card slot, the
 * yaw-to-face mapping and the shadow realm broadcast. Random draws are repeated hundreds of times,
 * so a wrong tier or range would very likely show up.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.Test;

public class ItemsTest extends PluginTest {
	@Test
	public void lootComesFromTheTiersOfItsQuality() {
		List<ItemStack> best = new ArrayList<ItemStack>(items.opLoot);
		best.addAll(items.veryOpLoot);
		List<ItemStack> worst = new ArrayList<ItemStack>(items.badLoot);
		worst.addAll(items.loot);
		for(int i = 0; i < 500; i++) {
			// Quality 250 must draw from the op or very-op tiers, and quality 0 from the bad or
			// plain tiers.
			assertTrue(best.contains(items.getLoot(250)));
			assertTrue(worst.contains(items.getLoot(0)));
			assertTrue(items.getSpawnLoot().getType().name().endsWith("_SPAWN_EGG"));
		}
	}

	/** The quality on the crate's lore lies in the range and has the colour its builder gives. */
	static void assertQuality(ItemStack crate, int min, int max) {
		String lore = crate.getItemMeta().getLore().get(0);
		// The number starts at index 13: two characters for the grey colour code, nine for
		// "Quality: " and two for the value's colour code.
		int q = Integer.parseInt(lore.substring(13));
		assertTrue(lore, q >= min && q <= max);
		// Colours by value: above 200 is red, above 100 gold, from 50 green, and below that grey;
		// for example, 100 is green and 101 is gold.
		assertEquals(ChatColor.GRAY + "Quality: " + (q > 200 ? ChatColor.RED : q > 100 ? ChatColor.GOLD : q >= 50 ? ChatColor.GREEN : ChatColor.GRAY) + q, lore);
	}

	@Test
	public void crateQualitiesAndColours() {
		for(int i = 0; i < 300; i++) {
			assertQuality(items.getPoorLootCrate(), 0, 59);
			assertQuality(items.getGoodLootCrate(), 10, 139);
			assertQuality(items.getAmazingLootCrate(), 50, 249);
		}
		// Spawn crates use their own scale, where the quality is the argument, which is also the
		// egg count: 1 to 3 grey, 4 to 7 green, 8 and 9 gold, and 10 red.
		ChatColor[] spawner = {ChatColor.GRAY, ChatColor.GRAY, ChatColor.GRAY, ChatColor.GREEN, ChatColor.GREEN, ChatColor.GREEN, ChatColor.GREEN, ChatColor.GOLD, ChatColor.GOLD, ChatColor.RED};
		for(int q = 1; q <= 10; q++) {
			assertEquals(ChatColor.GRAY + "Quality: " + spawner[q - 1] + q, items.getSpawnLootCrate(q).getItemMeta().getLore().get(0));
		}
	}

	@Test
	public void enchantmentsStayOnTheRodAndInTheBook() {
		assertTrue(items.getOPFishingRod().containsEnchantment(Enchantment.DURABILITY));
		ItemStack book = items.getCursedBook();
		assertTrue(((EnchantmentStorageMeta) book.getItemMeta()).hasStoredEnchant(Enchantment.BINDING_CURSE));
		// The curse is stored in the book's meta, not applied to the book itself.
		assertFalse(book.containsEnchantment(Enchantment.BINDING_CURSE));
	}

	@Test
	public void rolesAndTargetsAreReadFromTheCardInSlot17() {
		ItemStack[] cards = {items.getStarveObjective(), items.getDrownObjective(), items.getFallObjective(), items.getExplodeObjective(), items.getAnvilObjective(), items.getFrameObjective("Bob")};
		String[] roles = {"starve", "drown", "fall", "explode", "anvil", "frame"};
		for(int i = 0; i < cards.length; i++) {
			alice.getInventory().setItem(17, cards[i]);
			assertEquals(roles[i], listener.checkRole(alice));
		}
		// Alice still holds the frame card from the last round, so her target is Bob.
		assertEquals("Bob", listener.checkTarget(alice));
		alice.getInventory().setItem(17, null);
		alice.getInventory().setItem(16, items.getFallObjective());
		// Only slot 17 counts: the same card in slot 16 gives an empty role and target.
		assertEquals("", listener.checkRole(alice));
		assertEquals("", listener.checkTarget(alice));
	}

	@Test
	public void closestFaceOfEachSector() {
		// The yaws are 45 degrees apart. 350 falls in the sector around 0 and so gives WEST, and
		// -90 gives SOUTH like 270.
		float[] angles = {0, 45, 90, 135, 180, 225, 270, 315, 350, -90};
		BlockFace[] faces = {BlockFace.WEST, BlockFace.NORTH_WEST, BlockFace.NORTH, BlockFace.NORTH_EAST, BlockFace.EAST, BlockFace.SOUTH_EAST, BlockFace.SOUTH, BlockFace.SOUTH_WEST, BlockFace.WEST, BlockFace.SOUTH};
		for(int i = 0; i < angles.length; i++) {
			assertEquals(faces[i], listener.getClosestFace(angles[i]));
		}
	}

	@Test
	public void shadowRealmNamesAnUnnamedItemByItsMaterial() {
		// An item with no display name is named from its material, so DIAMOND_SWORD reads as
		// Diamond Sword.
		listener.messageShadowRealm(alice, new ItemStack(Material.DIAMOND_SWORD));
		assertEquals(ChatColor.LIGHT_PURPLE + "Alice's " + ChatColor.AQUA + "[" + ChatColor.GOLD + "Diamond Sword" + ChatColor.AQUA + "]" + ChatColor.LIGHT_PURPLE + " was sent to the shadow realm.", server.broadcasts.get(server.broadcasts.size() - 1));
	}
}
