// Stand-in for the Bukkit API: only the members eEmotes calls, and those Bukkit hands on. Not the real thing.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	/** The online player of exactly that name, else one whose name starts with it, ignoring case; null when none. */
	Player getPlayer(String name);

	void broadcastMessage(String message);

	BukkitScheduler getScheduler();
}
