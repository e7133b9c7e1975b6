// Stand-in for the Bukkit API: only the member eEmotes calls. Not the real thing.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task on the main thread after delay ticks (20 a second) and returns the task's id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
