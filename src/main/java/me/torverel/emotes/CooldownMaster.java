/*
 * Tracks which player names are on an emote cooldown, mapping each name to an Integer task id.
 * Entries are added when a cooldown starts and removed when it ends, which also tells the player,
 * if online, that /emotes is usable again.
 */
package me.torverel.emotes;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

class CooldownMaster
{
	private HashMap<String, Integer> _cooldowns;
	
	public CooldownMaster()
	{
		_cooldowns = new HashMap<String, Integer>();
	}	
	public CooldownMaster(HashMap<String, Integer> cooldowns)
	{
		// Stores the caller's map itself, so later changes show up on both sides.
		_cooldowns = cooldowns;
	}
	
	protected void add(String name, Integer taskId)
	{
		_cooldowns.put(name, taskId);
	}
	
	protected void remove(String name)
	{
		_cooldowns.remove(name);
		// The player may have logged off before the cooldown ended
		Player player = Bukkit.getPlayer(name);
		if (player != null)
		{
			player.sendMessage(ChatColor.RED+"Your cooldown is over, you can now use /emotes again.");
		}
	}
	
	protected void destroy()
	{
		_cooldowns = new HashMap<String, Integer>();
	}
	
	protected boolean isEmpty()
	{
		return _cooldowns.isEmpty();
	}
	
	protected boolean hasCooldown(String name)
	{
		// Only the key counts, so a null task id still means a cooldown.
		return _cooldowns.containsKey(name);
	}
}
