/* The example run: the host's part on the stand-in Bukkit server of stubs/, enabling the plug-in that plugin.yml names. */
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enablePlugin();
		// Names come from the first two arguments, else Alice and Bob.
		Player[] players = {server.join(args.length > 0 ? args[0] : "Alice"), server.join(args.length > 1 ? args[1] : "Bob")};
		// Twenty ticks are about one second of game time.
		for(int i = 0; i < 20; i++) {
			server.tick();
		}
		System.out.println("Broadcast: " + server.broadcasts);
		for(Player p : players) {
			System.out.println(p.getName() + " was sent: " + p.messages);
		}
	}
}
