/*
 * Tests of right-click items and item events: the ocarina, carrot, vodka, cakes and crops,
 * enchanting, the shield sword, the undroppable card, fishing hooks and baked potatoes. Most cases
 * go through use, which puts the item in the player's hand before the right-click. The tests then
 * check potion effects, hand contents or spawned entities.
 */
package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.block.Action;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class ItemUseTest extends PluginTest {
	PlayerInteractEvent clickBlock(ItemStack item, Block b) {
		// Right-clicks the block as Alice on its north face, holding the given item or nothing.
		return call(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, item, b, BlockFace.NORTH));
	}

	@Test
	public void ocarinaBlindsEveryoneElse() {
		use(alice, items.getBrokenOcarina());
		// Bob is blinded for 400 ticks, while Alice, the user, is spared and loses the ocarina.
		assertEquals(400, bob.getPotionEffect(PotionEffectType.BLINDNESS).getDuration());
		assertNull(alice.getPotionEffect(PotionEffectType.BLINDNESS));
		assertNull(alice.getItemInHand());
	}

	@Test
	public void carrotMakesInvisible() {
		ItemStack carrots = items.getCarrot();
		carrots.setAmount(2);
		// Two carrots are used so the test can see that only one, not the whole stack, is eaten.
		use(alice, carrots);
		assertEquals(3600, alice.getPotionEffect(PotionEffectType.INVISIBILITY).getDuration());
		assertEquals(1, alice.getItemInHand().getAmount());
	}

	@Test
	public void vodkaSpoilsMilk() {
		use(bob, items.getVodka());
		// Bob holds no milk, so his vodka stays in his hand unchanged.
		assertEquals(items.getVodka(), bob.getItemInHand());
		alice.getInventory().setItem(5, new ItemStack(Material.MILK_BUCKET));
		use(alice, items.getVodka());
		assertNull(alice.getItemInHand());
		assertNull(alice.getInventory().getItem(5));
		// With milk in slot 5, the vodka is used up and the milk is swapped for spoiled milk.
		assertTrue(alice.getInventory().contains(items.getSpoiledMilk()));
	}

	@Test
	public void cakesPotatoesAndBoneMeal() {
		Block cake = world.getBlockAt(3, 64, 3);
		cake.setType(Material.CAKE);
		// Right-clicking a cake is cancelled.
		assertTrue(clickBlock(null, cake).isCancelled());
		Block crop = world.getBlockAt(4, 64, 4);
		crop.setType(Material.POTATOES);
		// Data 7 is the last growth stage of potatoes; two clicks leave only one dropped item, so
		// the second click harvests nothing.
		crop.setData((byte) 7);
		clickBlock(null, crop);
		clickBlock(null, crop);
		assertEquals(1, count(EntityType.DROPPED_ITEM));
		assertTrue(clickBlock(new ItemStack(Material.BONE_MEAL), crop).isCancelled());
	}

	@Test
	public void enchantingASwordForEightLevelsMayMakeAShield() {
		ItemStack cheap = new ItemStack(Material.IRON_SWORD);
		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		// The shield lore is random, so up to 200 rounds are tried and the loop stops once the
		// sword gains meta; over the same rounds, a cost of 7 must never add meta.
		for(int i = 0; i < 200 && !sword.hasItemMeta(); i++) {
			call(new EnchantItemEvent(cheap, 7));
			call(new EnchantItemEvent(sword, 8));
		}
		assertFalse(cheap.hasItemMeta());
		assertEquals(ChatColor.GRAY + "Shield I ", sword.getItemMeta().getLore().get(0));
	}

	@Test
	public void shieldSwordSpawnsShieldSkeletons() {
		assertTrue(use(alice, items.getVeryOPSword()).isCancelled());
		// Using the sword costs it 15 durability and calls three skeletons, all invulnerable and
		// named after Alice in gold.
		assertEquals(15, alice.getItemInHand().getDurability());
		assertEquals(3, count(EntityType.SKELETON));
		for(Entity e : world.getEntities()) {
			if(e.getType() == EntityType.SKELETON) {
				assertTrue(e.isInvulnerable());
				assertEquals(ChatColor.GOLD + "Alice", e.getCustomName());
			}
		}
	}

	@Test
	public void theTraitorCardCannotBeDropped() {
		assertTrue(call(new PlayerDropItemEvent(alice, world.dropItem(alice.getLocation(), items.getFallObjective()))).isCancelled());
		// Only the objective card is kept from being dropped; an ordinary item drops as usual.
		assertFalse(call(new PlayerDropItemEvent(alice, world.dropItem(alice.getLocation(), items.getCarrot()))).isCancelled());
	}

	@Test
	public void hooksAreNamedAfterTheRodAndPullAtItsSpeed() {
		Skeleton caught = world.spawn(new Location(world, 10.5, 64, 0.5), Skeleton.class);
		alice.setItemInHand(items.getVeryOPFishingRod());
		FishHook hook = world.spawn(alice.getLocation(), FishHook.class);
		hook.setShooter(alice);
		call(new ProjectileLaunchEvent(hook));
		assertEquals(ChatColor.GOLD + "Hook", hook.getCustomName());
		call(new PlayerFishEvent(alice, caught, hook));
		// With the skeleton at x 10.5, the test expects the very-op rod to pull it at x velocity
		// -1.6 and the op rod, below, at -1.1.
		assertEquals(-1.6, caught.getVelocity().getX(), 1e-9);
		alice.setItemInHand(items.getOPFishingRod());
		// The same hook is launched again with the other rod, so its name follows whichever rod is
		// held at launch.
		call(new ProjectileLaunchEvent(hook));
		assertEquals(ChatColor.RED + "Hook", hook.getCustomName());
		call(new PlayerFishEvent(alice, caught, hook));
		assertEquals(-1.1, caught.getVelocity().getX(), 1e-9);
	}

	@Test
	public void bakedPotatoesAreEatenAndPoison() {
		// Eating is cancelled and handled by the listener instead, which empties the hand and adds
		// 200 ticks of hunger and poison at amplifier 10.
		assertTrue(use(alice, items.getPotatoes()).isCancelled());
		assertNull(alice.getItemInHand());
		assertEquals(200, alice.getPotionEffect(PotionEffectType.HUNGER).getDuration());
		assertEquals(10, alice.getPotionEffect(PotionEffectType.POISON).getAmplifier());
	}
}
