/* Stands in for the Bukkit server API (no registry serves it): only what the plugin calls and the host needs to run it. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class ConsoleCommandSender {
	/** Every line sent to the console, in order. */
	public final List<String> messages = new ArrayList<String>();

	public void sendMessage(String message) {
		System.out.println(message);
		messages.add(message);
	}
}
