/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	private byte data;
	String customName;
	Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	/** A new block starts with data 0, no name and no contents. */
	public void setType(Material type) {
		this.type = type;
		data = 0;
		customName = null;
		inventory = null;
	}

	public byte getData() {
		return data;
	}

	/** The host's setter for the block's data, such as a crop's age. */
	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		return type == Material.CHEST ? new Chest(this) : new BlockState(this);
	}

	/** The block's own item, carrying the name the block was given. */
	public Collection<ItemStack> getDrops() {
		Collection<ItemStack> drops = new ArrayList<ItemStack>();
		if(type != Material.AIR) {
			// Always the block's own item, where Bukkit gives its loot, such as cobblestone for
			// stone.
			ItemStack item = new ItemStack(type);
			if(customName != null) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(customName);
				item.setItemMeta(meta);
			}
			drops.add(item);
		}
		return drops;
	}
}
