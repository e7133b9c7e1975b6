// Stand-in for the Bukkit API: only the members eEmotes calls. Not the real thing.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);
}
