// Stand-in for a Minecraft server's player: a name that types commands and reads chat. Not the real thing.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	boolean online;
	boolean op;
	/** This player's own permission settings, by node in lower case. */
	final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	/** Every line this player has received, colour codes stripped. */
	public final List<String> received = new ArrayList<String>();

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public World getWorld() {
		return server.world;
	}

	@Override
	public Location getLocation() {
		return new Location(name);
	}

	@Override
	public void sendMessage(String message) {
		String line = StandInServer.strip(message);
		received.add(line);
		server.out.println("[" + name + "] " + line);
	}

	/** The player's own setting first, else the default that plugin.yml declares, else ops only. */
	@Override
	public boolean hasPermission(String node) {
		Boolean own = permissions.get(node.toLowerCase());
		if (own != null) {
			return own;
		}
		String declared = server.permissionDefaults.get(node.toLowerCase());
		return "true".equals(declared) || op && !"false".equals(declared);
	}
}
