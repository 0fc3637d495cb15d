package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class ShopTest extends PluginTest {
	/** A click on a raw slot of the view the player has open. */
	InventoryClickEvent click(Player p, int rawSlot) {
		return call(new InventoryClickEvent(p.getOpenInventory(), rawSlot));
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
		for(int i = 1; i < choose.getSize(); i++) {
			assertEquals(Material.WHITE_STAINED_GLASS_PANE, choose.getItem(i).getType());
		}
		assertTrue(click(alice, 0).isCancelled());
		assertEquals(ChatColor.BLUE + "choose the item for " + ChatColor.WHITE + "Bob" + ChatColor.BLUE + " to use", alice.getOpenInventory().getTitle());
		assertEquals(carrots, alice.getOpenInventory().getTopInventory().getItem(1));
		click(alice, 1);
		assertEquals(3600, bob.getPotionEffect(PotionEffectType.INVISIBILITY).getDuration());
		assertEquals(1, alice.getInventory().getItem(1).getAmount());
		// a tool is charged 3 damage instead
		use(alice, items.getTranslocator());
		click(alice, 0);
		click(alice, 2);
		assertEquals(3, alice.getInventory().getItem(2).getDurability());
	}
}
