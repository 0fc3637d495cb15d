package me.ObleRo;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;

/** The plug-in enabled from plugin.yml on the stand-in server, with Alice and Bob online at the overworld's spawn. */
public abstract class PluginTest {
	Server server;
	World world;
	PlayerListener listener;
	Items items;
	Player alice;
	Player bob;

	@Before
	public void start() throws Exception {
		// Each test gets a fresh server, and Bukkit's static calls reach the newest one.
		server = new Server();
		world = server.getWorlds().get(0);
		listener = ((Main) server.enablePlugin()).listener;
		items = listener.pluginItems;
		// Alice joins before Bob, and tests rely on that order.
		alice = server.join("Alice");
		bob = server.join("Bob");
	}

	/** Hands the event to the handlers of the server made last. */
	<T extends Event> T call(T evt) {
		Bukkit.getPluginManager().callEvent(evt);
		return evt;
	}

	void ticks(int n) {
		for(int i = 0; i < n; i++) {
			server.tick();
		}
	}

	/** The player right-clicks the air with the item, which is put in their hand. */
	PlayerInteractEvent use(Player p, ItemStack item) {
		p.setItemInHand(item);
		// The item is read back from the hand so the event carries what the handler finds there.
		return call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand(), null, null));
	}

	/** The player moves by the offset. */
	void move(Player p, double dx, double dz) {
		// The height stays the same; only x and z change.
		call(new PlayerMoveEvent(p, p.getLocation(), p.getLocation().add(dx, 0, dz)));
	}

	int count(EntityType type) {
		int n = 0;
		for(Entity e : world.getEntities()) {
			if(e.getType() == type) {
				n++;
			}
		}
		return n;
	}

	/** How many items in the inventory carry the name. */
	static int count(ItemStack[] contents, String name) {
		int n = 0;
		for(ItemStack i : contents) {
			// Empty slots and items without meta are skipped.
			if(i != null && i.hasItemMeta() && name.equals(i.getItemMeta().getDisplayName())) {
				n++;
			}
		}
		return n;
	}
}
