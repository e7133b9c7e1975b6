// Stand-in for the Bukkit API: only the members eEmotes calls. Not the real thing.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	World getWorld();

	Location getLocation();
}
