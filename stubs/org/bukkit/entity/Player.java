/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends LivingEntity {
	private final String name;
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();
	private InventoryView view;
	private int level;
	/** Every message the player was sent, in order. */
	public final List<String> messages = new ArrayList<String>();
	/** Every sound the player was sent, in order, with where each was played in soundLocations. */
	public final List<Sound> sounds = new ArrayList<Sound>();
	public final List<Location> soundLocations = new ArrayList<Location>();

	public Player(String name) {
		super(EntityType.PLAYER);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public InventoryView openInventory(Inventory inv) {
		view = new InventoryView(this, inv);
		return view;
	}

	public void closeInventory() {
		view = null;
	}

	/** The open view; with none open, the player's own inventory under the crafting grid. */
	public InventoryView getOpenInventory() {
		return view != null ? view : new InventoryView(this, Bukkit.createInventory(null, 5, "Crafting"));
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		soundLocations.add(location.clone());
	}

	/** The first block that is not air along the view from the eyes, or the last one looked through. */
	public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
		Location eye = getLocation().add(0, 1.62, 0);
		Vector dir = eye.getDirection();
		Block b = eye.getBlock();
		// Stops at the first non-air block; the transparent set is ignored, unlike Bukkit.
		for(double d = 0; d <= maxDistance && b.getType() == Material.AIR; d += 0.1) {
			b = eye.clone().add(dir.getX() * d, dir.getY() * d, dir.getZ() * d).getBlock();
		}
		return b;
	}
}
