// Stand-in for the Bukkit API: only the sound eEmotes plays. Not the real thing.
package org.bukkit;

public enum Sound {
	BLOCK_NOTE_PLING
}
