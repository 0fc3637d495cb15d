/*
 * Tests of the command and join handlers: the reload broadcast for operators and the random join
 * message.
 */
package me.ObleRo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.Test;

public class StartTest extends PluginTest {
	@Test
	public void reloadIsBroadcastForOpsOnly() {
		String reload = ChatColor.RED + "------------RELOADING THE SERVER------------";
		// Bob is not an operator, so his reload is not broadcast.
		call(new PlayerCommandPreprocessEvent(bob, "/reload"));
		assertFalse(server.broadcasts.contains(reload));
		alice.setOp(true);
		call(new PlayerCommandPreprocessEvent(alice, "/reload"));
		assertTrue(server.broadcasts.contains(reload));
	}

	@Test
	public void joinMessageIsOneOfFourAndReachesTheConsole() {
		String y = "" + ChatColor.YELLOW;
		// Alice joined first, so her join message is the first one the console received; it is one
		// of four variants chosen at random.
		String message = server.getConsoleSender().messages.get(0);
		assertTrue(message, Arrays.asList(y + "Alice joined the game", y + "AlicexXx69 joined the game", y + "Hide the weed, Alice joined the game", y + "Alice joined the game and is acting very suspicious...").contains(message));
	}
}
