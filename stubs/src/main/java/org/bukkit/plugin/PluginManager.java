// Stand-in for the Bukkit API: only the member eEmotes calls. Not the real thing.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvents(Listener listener, Plugin plugin);
}
