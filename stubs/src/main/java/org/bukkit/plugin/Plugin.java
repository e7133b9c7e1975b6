// Stand-in for the Bukkit API. Not the real thing.
package org.bukkit.plugin;

public interface Plugin {
}
