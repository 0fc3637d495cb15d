package me.ObleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class ItemUseTest extends PluginTest {
	@Test
	public void hooksAreNamedAfterTheRodAndPullAtItsSpeed() {
		Skeleton caught = world.spawn(new Location(world, 10.5, 64, 0.5), Skeleton.class);
		alice.setItemInHand(items.getVeryOPFishingRod());
		FishHook hook = world.spawn(alice.getLocation(), FishHook.class);
		hook.setShooter(alice);
		call(new ProjectileLaunchEvent(hook));
		assertEquals(ChatColor.GOLD + "Hook", hook.getCustomName());
		call(new PlayerFishEvent(alice, caught, hook));
		assertEquals(-1.6, caught.getVelocity().getX(), 1e-9);
		alice.setItemInHand(items.getOPFishingRod());
		call(new ProjectileLaunchEvent(hook));
		assertEquals(ChatColor.RED + "Hook", hook.getCustomName());
		call(new PlayerFishEvent(alice, caught, hook));
		assertEquals(-1.1, caught.getVelocity().getX(), 1e-9);
	}

	@Test
	public void bakedPotatoesAreEatenAndPoison() {
		assertTrue(use(alice, items.getPotatoes()).isCancelled());
		assertNull(alice.getItemInHand());
		assertEquals(200, alice.getPotionEffect(PotionEffectType.HUNGER).getDuration());
		assertEquals(10, alice.getPotionEffect(PotionEffectType.POISON).getAmplifier());
	}
}
