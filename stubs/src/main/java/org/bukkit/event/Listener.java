// Stand-in for the Bukkit API. Not the real thing.
package org.bukkit.event;

/** Marks a class whose event handlers a plug-in registers. */
public interface Listener {
}
