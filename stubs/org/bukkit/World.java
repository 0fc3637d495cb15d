/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.inventory.ItemStack;

/** A world of blocks (AIR where nothing was set) and of the server's entities that stand in it. */
public class World {
	private final Server server;
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	World(Server server) {
		this.server = server;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + "," + y + "," + z;
		Block b = blocks.get(key);
		if(b == null) {
			b = new Block(this, x, y, z);
			blocks.put(key, b);
		}
		return b;
	}

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for(Entity e : server.entities) {
			if(!e.isDead() && e.getWorld() == this) {
				list.add(e);
			}
		}
		return list;
	}

	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		return spawn(location, clazz, null);
	}

	/** The function runs on the new entity before the spawn event, as the server applies a spawn egg's or bucket's name. */
	public <T extends Entity> T spawn(Location location, Class<T> clazz, Consumer<T> function) {
		try {
			T entity = clazz.getDeclaredConstructor().newInstance();
			entity.teleport(location);
			if(function != null) {
				function.accept(entity);
			}
			return add(entity);
		}catch(ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + clazz, e);
		}
	}

	public Item dropItem(Location location, ItemStack item) {
		Item drop = new Item(item.clone());
		drop.teleport(location);
		return add(drop);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		// No random offset here, unlike Bukkit; the drop lands exactly there.
		return dropItem(location, item);
	}

	public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
		// The data byte is ignored.
		FallingBlock block = new FallingBlock(material);
		block.teleport(location);
		return add(block);
	}

	private <T extends Entity> T add(T entity) {
		server.entities.add(entity);
		server.getPluginManager().callEvent(new EntitySpawnEvent(entity));
		return entity;
	}
}
