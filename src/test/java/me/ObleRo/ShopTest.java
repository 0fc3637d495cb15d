/*
 * Tests of inventory menus: the traitor shop, opened from the card and paid for with credits; the
 * player controller and its random form; and the translocator, which makes another player use an
 * item. Each test opens a menu through use or a click. It then drives the menu with clicks on raw
 * slots of the player's open view, checking titles, items and the effect on the other player.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class ShopTest extends PluginTest {
	/** A click on a raw slot of the view the player has open. */
	InventoryClickEvent click(Player p, int rawSlot) {
		// Builds the click on whatever view is open at that moment, so once a menu opens, later
		// clicks land in it.
		return call(new InventoryClickEvent(p.getOpenInventory(), rawSlot));
	}

	@Test
	public void traitorCardOpensTheShopWhichSellsForCredits() {
		alice.getInventory().setItem(17, items.getFallObjective());
		alice.setGameMode(GameMode.CREATIVE);
		// Raw slot 5 + 17 is where this test expects card slot 17 in the player's own view; in
		// creative mode the click leaves that view open.
		click(alice, 5 + 17);
		assertEquals("Crafting", alice.getOpenInventory().getTitle());
		alice.setGameMode(GameMode.SURVIVAL);
		click(alice, 5 + 17);
		assertEquals(ChatColor.DARK_RED + "Traitor Shop", alice.getOpenInventory().getTitle());
		// Slot 11 of the shop holds a damaged anvil and slot 12 is empty.
		assertEquals(Material.DAMAGED_ANVIL, alice.getOpenInventory().getTopInventory().getItem(11).getType());
		assertNull(alice.getOpenInventory().getTopInventory().getItem(12));
		alice.getInventory().setItem(0, items.getTraitorCredits(2));
		// Buying with two credits takes one and gives the ocarina, and the click is cancelled so
		// the shop's item stays in place.
		assertTrue(click(alice, 0).isCancelled());
		assertEquals(1, alice.getInventory().getItem(0).getAmount());
		assertTrue(alice.getInventory().contains(items.getBrokenOcarina()));
		alice.getInventory().setItem(0, null);
		assertTrue(click(alice, 1).isCancelled());
		// With no credits, the click closes the shop, tells the player so and gives nothing.
		assertEquals("Crafting", alice.getOpenInventory().getTitle());
		assertEquals(ChatColor.RED + "You do not have any traitor credits left!", alice.messages.get(0));
		assertFalse(alice.getInventory().contains(items.getCarrot()));
	}

	@Test
	public void playerControllerMakesTheChosenPlayerCopyMovesOverOpenGround() {
		use(alice, items.getPlayerController());
		assertEquals(ChatColor.GOLD + "Choose the player", alice.getOpenInventory().getTitle());
		// Bob is the only other player, so he fills the first slot.
		click(alice, 0);
		move(alice, 1, 0);
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
		// A stone block at x 2, y 65 stands in Bob's way and stops the copied move.
		new Location(world, 2, 65, 0).getBlock().setType(Material.STONE);
		move(alice, 1, 0);
		assertEquals(1.5, bob.getLocation().getX(), 1e-9);
	}

	@Test
	public void randomPlayerControllerNeedsAnotherPlayerOnline() throws Exception {
		use(alice, items.getRandomPlayerController());
		// The random controller is used up at once and picks Bob, the only other player.
		assertNull(alice.getItemInHand());
		move(alice, 0, 1);
		assertEquals(1.5, bob.getLocation().getZ(), 1e-9);
		Server solo = new Server();
		solo.enablePlugin();
		Player p = solo.join("Solo");
		use(p, items.getRandomPlayerController());
		// Alone on a second server, the player keeps the controller in hand, still a single item.
		assertEquals(1, p.getItemInHand().getAmount());
	}

	@Test
	public void translocatorMakesTheChosenPlayerUseTheItemAndChargesTheUser() {
		ItemStack carrots = items.getCarrot();
		carrots.setAmount(2);
		alice.getInventory().setItem(1, carrots);
		alice.getInventory().setItem(2, items.getOPFishingRod());
		use(alice, items.getTranslocator());
		Inventory choose = alice.getOpenInventory().getTopInventory();
		assertEquals(ChatColor.BLUE + "Choose the player", alice.getOpenInventory().getTitle());
		assertEquals(ChatColor.WHITE + "Bob", choose.getItem(0).getItemMeta().getDisplayName());
		// Every slot after Bob's entry is a white glass pane.
		for(int i = 1; i < choose.getSize(); i++) {
			assertEquals(Material.WHITE_STAINED_GLASS_PANE, choose.getItem(i).getType());
		}
		assertTrue(click(alice, 0).isCancelled());
		assertEquals(ChatColor.BLUE + "choose the item for " + ChatColor.WHITE + "Bob" + ChatColor.BLUE + " to use", alice.getOpenInventory().getTitle());
		// The item menu mirrors Alice's inventory, so slot 1 holds her two carrots.
		assertEquals(carrots, alice.getOpenInventory().getTopInventory().getItem(1));
		click(alice, 1);
		assertEquals(3600, bob.getPotionEffect(PotionEffectType.INVISIBILITY).getDuration());
		// Bob becomes invisible from the carrot, while the carrot comes out of Alice's stack.
		assertEquals(1, alice.getInventory().getItem(1).getAmount());
		// a tool is charged 3 damage instead
		use(alice, items.getTranslocator());
		click(alice, 0);
		click(alice, 2);
		assertEquals(3, alice.getInventory().getItem(2).getDurability());
	}
}
