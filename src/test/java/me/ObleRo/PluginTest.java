package me.ObleRo;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;

/** The plug-in enabled from plugin.yml on the stand-in server, with Alice and Bob online. */
public abstract class PluginTest {
	Server server;
	PlayerListener listener;
	Items items;
	Player alice;
	Player bob;

	@Before
	public void start() throws Exception {
		server = new Server();
		listener = ((Main) server.enablePlugin()).listener;
		items = listener.pluginItems;
		alice = server.join("Alice");
		bob = server.join("Bob");
	}

	<T extends Event> T call(T evt) {
		server.getPluginManager().callEvent(evt);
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
		return call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand(), null, null));
	}
}
