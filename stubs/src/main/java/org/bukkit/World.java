// Stand-in for the Bukkit API: only the member eEmotes calls. Not the real thing.
package org.bukkit;

public interface World {
	void playSound(Location location, Sound sound, float volume, float pitch);
}
