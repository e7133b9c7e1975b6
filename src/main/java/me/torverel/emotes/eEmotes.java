/*
 * Bukkit plugin that turns chat commands into server-wide emote broadcasts such as "Alex smiles at
 * Sam", plus a four-page help listing. Every command arrives in onCommand, which picks a branch by
 * command name and runs the same chain: a per-emote permission check, an optional target lookup, a
 * cooldown check, the broadcast, and finally a cooldown entry. One CooldownMaster, created in
 * onEnable, is shared by all emotes and keyed by the sender's name. A delayed scheduler task
 * removes each entry after the configured number of seconds. The "cooldown" and "cooldown_message"
 * config values are read at each use, so onEnable must load the config and create the store before
 * commands run.
 */
package me.torverel.emotes;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: Bukkit calls onEnable and onDisable around its lifetime and hands it the
 * commands it declares through onCommand, which does all of the emote work in one method.
 */
public class eEmotes extends JavaPlugin implements Listener {

	/**
	 * Per-player cooldown store shared by every emote. Entries are added under the player's name
	 * together with the id of the scheduler task that later removes them. It stays null until
	 * onEnable assigns it, and onCommand dereferences it without a null check.
	 */
	private CooldownMaster _cooldowns;
	/**
	 * Prefix for replies sent only to the sender, such as errors and help headers; broadcasts
	 * never use it. It renders as bold blue "Emotes" followed by bold white " ► ". In the
	 * Minecraft client a colour code resets earlier formatting, so the RED that follows it in
	 * error replies shows plain, non-bold red text.
	 */
	private String prefix = ChatColor.BLUE.toString() + ChatColor.BOLD.toString() + "Emotes" + ChatColor.WHITE.toString() + ChatColor.BOLD.toString() + " ► ";
	
	@Override
	public void onEnable() {
		// The banner goes to standard output with System.out rather than through the plugin's own
		// logger; onDisable prints the same four lines.
		System.out.println("-------------------------");
		System.out.println("       Emotes v1.4       ");
		System.out.println("    Developed by Marwick  ");
		System.out.println("-------------------------");
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		// copyDefaults(true) fills any key missing from the server's config.yml with the value
		// from the config.yml bundled in the plugin jar. saveConfig then writes the merged result
		// to the data folder, so later getInt("cooldown") and getString("cooldown_message") calls
		// find values even if an admin deleted those keys.
		getConfig().options().copyDefaults(true);
		saveConfig();
		// saveDefaultConfig only writes the bundled file when none exists, so this branch never
		// overwrites a config that an admin has already edited.
		File file = new File(getDataFolder(), "config.yml");
		if(!file.exists()) {
			saveDefaultConfig();
		}
		// A new store on every enable means that cooldowns from before a reload are gone. Commands
		// must not reach onCommand before this assignment, or the hasCooldown calls there would
		// dereference null.
		_cooldowns = new CooldownMaster();
	}
	
	@Override
	public void onDisable() {
		System.out.println("-------------------------");
		System.out.println("       Emotes v1.4       ");
		System.out.println("    Developed by Marwick  ");
		System.out.println("-------------------------");
	}
	
	/**
	 * Branches on cmd.getName(), the name registered for the command, compared with
	 * equalsIgnoreCase, so an alias reaches the same branch as its main name. Most emotes follow
	 * one order of steps: permission, arguments, target lookup, cooldown, broadcast, cooldown
	 * entry. Each refusal plays a note sound and returns early. Every path returns true, so Bukkit
	 * never prints the usage text for these commands.
	 */
	public boolean onCommand(final CommandSender sender, final Command cmd, final String commandLabel, String[] args) {
		// The error sound, the replies and the cooldown key all come from this player, so the
		// console and command blocks are refused.
		if (!(sender instanceof Player)) {
			// A console reply still carries the prefix but plays no sound, because the sound needs
			// a location the console does not have.
			sender.sendMessage(prefix + ChatColor.RED + "Only players can use this command");
			return true;
		}
		// The Player is held in a final local so that the anonymous Runnables scheduled below can
		// capture it and remove the same name later.
		final Player p = (Player)sender;
		// smile supports both forms. With no argument it broadcasts "Alex smiles". With one
		// argument it broadcasts "Alex smiles at Sam". Most later emotes copy this block and
		// change only the permission node and the wording.
		if (cmd.getName().equalsIgnoreCase("smile")) { 
			// Each emote has its own node of the form emotes.<command>. It is checked before
			// anything else, so a player without it gets the same refusal whatever arguments are
			// given.
			if(!sender.hasPermission("emotes.smile")) {
				// World.playSound plays the note pling at the sender's location with volume 1 and
				// pitch 1, so players standing nearby hear the refusal too, not just the sender.
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			// Only args[0] is ever read. With "/smile Sam hello" the target is Sam and "hello" is
			// ignored.
			if (args.length == 0) { 
				// The cooldown is checked before the broadcast, and the entry is only added after
				// a broadcast succeeds, so a refused attempt never restarts or extends the waiting
				// time.
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					// The refusal text comes from the config on every refusal instead of being
					// cached, and it is appended after the red prefix without further formatting.
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// The broadcast goes to every online player without the prefix: the sender's name
				// in aqua, the action in dark aqua.
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " smiles");
				// Players holding emote.cdbypass never get an entry, so hasCooldown stays false
				// for them and they can emote without waiting. That node is spelled "emote." while
				// the per-command nodes use "emotes.", and a server has to grant both strings
				// exactly as written.
				if(!p.hasPermission("emote.cdbypass")) {
					// scheduleSyncDelayedTask returns the id of the new task, and add stores it
					// with the name. The task runs on the main server thread after cooldown * 20
					// ticks. For example, cooldown: 5 gives 100 ticks, about five seconds at the
					// normal 20 ticks per second. The delay is fixed when the task is scheduled,
					// so a later config change does not shorten a cooldown already running.
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							// Runs once when the delay ends and clears the entry under the same
							// name that was added, which lets hasCooldown return false again for
							// every emote of this player.
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				// getPlayer resolves args[0] among online players and returns null when nothing
				// matches. The lookup runs before the cooldown check, so a wrong name gets "Could
				// not find player" even during a cooldown and does not start one.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				// A targeted emote uses the same name key as a self emote, so "/smile" and "/smile
				// Sam" share one cooldown.
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// Targeted form: "Alex smiles at Sam", with the target's name in aqua. The target
				// receives no private message and gains no cooldown entry; only the sender is ever
				// keyed.
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " smiles at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// laugh uses the same flow as smile. Because the key is only the player's name, a laugh
		// directly after a smile is refused until the smile's removal task has run.
		if (cmd.getName().equalsIgnoreCase("laugh")) { 
			if(!sender.hasPermission("emotes.laugh")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// Self form "Alex laughs".
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " laughs");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				// Nothing stops args[0] from naming the sender, so "/laugh Alex" typed by Alex
				// broadcasts "Alex laughs at Alex".
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " laughs at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// sad changes only the wording: "is sad" alone, and "is sad for" with a target, so the
		// target follows "for" rather than "at".
		if (cmd.getName().equalsIgnoreCase("sad")) { 
			if(!sender.hasPermission("emotes.sad")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is sad");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// Example: "/sad Sam" from Alex broadcasts "Alex is sad for Sam", then starts
				// Alex's cooldown unless Alex has the bypass node.
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is sad for " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// angry is optional-target like smile: "is angry" alone, "is angry at" with a target.
		if (cmd.getName().equalsIgnoreCase("angry")) { 
			if(!sender.hasPermission("emotes.angry")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is angry");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is angry at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// sleep is a self-only emote. With no argument it goes through the usual cooldown check,
		// broadcast and cooldown entry. The else branch below handles any argument.
		if (cmd.getName().equalsIgnoreCase("sleep")) { 
			if(!sender.hasPermission("emotes.sleep")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// Example: "Alex is sleeping ZZzzzZzzzZZ"; the suffix is fixed text.
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is sleeping ZZzzzZzzzZZ");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				// Any argument ends the command here with no broadcast, no reply, no sound and no
				// cooldown, so "/sleep Sam" appears to do nothing.
				return true;
			}
		}
		// wink is optional-target: "winks" alone, "winks at Sam" with a target.
		if (cmd.getName().equalsIgnoreCase("wink")) { 
			if(!sender.hasPermission("emotes.wink")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " winks");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " winks at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// facepalm is optional-target: "facepalms" alone or "facepalms at Sam".
		if (cmd.getName().equalsIgnoreCase("facepalm")) { 
			if(!sender.hasPermission("emotes.facepalm")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " facepalms");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " facepalms at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// cringe is optional-target: "cringes" alone or "cringes at Sam".
		if (cmd.getName().equalsIgnoreCase("cringe")) { 
			if(!sender.hasPermission("emotes.cringe")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " cringes");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " cringes at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// giggle is optional-target: "giggles" alone or "giggles at Sam".
		if (cmd.getName().equalsIgnoreCase("giggle")) { 
			if(!sender.hasPermission("emotes.giggle")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " giggles");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " giggles at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// hug needs a target. An empty argument list is refused with "Please specify a player"
		// before any cooldown check, so it neither reports nor starts a cooldown.
		if (cmd.getName().equalsIgnoreCase("hug")) { 
			if(!sender.hasPermission("emotes.hug")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				// The refusal uses the same pling and red prefixed reply as the other refusals, so
				// the missing-target case looks to the player like any other error.
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				// The order here is permission, then the target must exist, then the cooldown, so
				// a player on cooldown still sees "Could not find player" first when the name is
				// wrong.
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				// There is no "at" in this wording: "Alex hugs Sam".
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " hugs " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// frown never looks at args: "/frown" and "/frown Sam" both broadcast "Alex frowns",
		// unlike the self-only emotes such as sleep that stay silent when given an argument.
		if (cmd.getName().equalsIgnoreCase("frown")) { 
			if(!sender.hasPermission("emotes.frown")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			// Without an argument branch, the cooldown check is the first step after the
			// permission check.
			if(_cooldowns.hasCooldown(p.getName())) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
				return true;
			}
			Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " frowns");
			if(!p.hasPermission("emote.cdbypass")) {
				_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
					@Override
					public void run() {
						_cooldowns.remove(p.getName());
					}
				}, getConfig().getInt("cooldown") * 20));
			}
			return true;
		}
		// clap works like frown: arguments are never read, and every permitted use outside a
		// cooldown broadcasts "Alex claps".
		if (cmd.getName().equalsIgnoreCase("clap")) { 
			if(!sender.hasPermission("emotes.clap")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if(_cooldowns.hasCooldown(p.getName())) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
				return true;
			}
			Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " claps");
			if(!p.hasPermission("emote.cdbypass")) {
				_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
					@Override
					public void run() {
						_cooldowns.remove(p.getName());
					}
				}, getConfig().getInt("cooldown") * 20));
			}
			return true;
		}
		// smirk is optional-target: "smirks" alone or "smirks at Sam".
		if (cmd.getName().equalsIgnoreCase("smirk")) { 
			if(!sender.hasPermission("emotes.smirk")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " smirks");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " smirks at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// kiss needs a target, like hug, and broadcasts "Alex kisses Sam".
		if (cmd.getName().equalsIgnoreCase("kiss")) { 
			if(!sender.hasPermission("emotes.kiss")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			} else {
				// A target that is not online stops here with the pling and "Could not find
				// player", before the cooldown is consulted.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " kisses " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// slap needs a target and broadcasts "Alex slaps Sam"; nothing happens to the target
		// beyond the chat line.
		if (cmd.getName().equalsIgnoreCase("slap")) { 
			if(!sender.hasPermission("emotes.slap")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " slaps " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// punch needs a target and broadcasts "Alex punches Sam"; like slap, it only sends a chat
		// line.
		if (cmd.getName().equalsIgnoreCase("punch")) { 
			if(!sender.hasPermission("emotes.punch")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " punches " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// scream is optional-target: "screams" alone or "screams at Sam".
		if (cmd.getName().equalsIgnoreCase("scream")) { 
			if(!sender.hasPermission("emotes.scream")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) {
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " screams");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " screams at " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// sick is self-only like sleep: "is feeling sick" with no argument, a silent return with
		// any argument.
		if (cmd.getName().equalsIgnoreCase("sick")) { 
			if(!sender.hasPermission("emotes.sick")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is feeling sick");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// shock is self-only: "is shocked" with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("shock")) { 
			if(!sender.hasPermission("emotes.shock")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is shocked");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// burn is self-only: "is burning" with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("burn")) { 
			if(!sender.hasPermission("emotes.burn")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is burning");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// cry is self-only: "cries" with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("cry")) { 
			if(!sender.hasPermission("emotes.cry")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " cries");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// think is self-only: "is thinking.." with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("think")) { 
			if(!sender.hasPermission("emotes.think")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is thinking..");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// bored is self-only: "is bored" with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("bored")) { 
			if(!sender.hasPermission("emotes.bored")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is bored");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// happy is optional-target. The self form reads "is feeling happy", and the targeted form
		// switches to "is happy for Sam".
		if (cmd.getName().equalsIgnoreCase("happy")) { 
			if(!sender.hasPermission("emotes.happy")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is feeling happy");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is happy for " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// impressed is optional-target: "is impressed" alone, "is impressed by Sam" with a target.
		if (cmd.getName().equalsIgnoreCase("impressed")) { 
			if(!sender.hasPermission("emotes.impressed")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is impressed");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is impressed by " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// The match ignores case, so a command registered as "surprised" still reaches this
		// branch; the help page lists it as /surprised. The broadcast keeps the capital letter:
		// "Alex is Surprised" or "Alex is Surprised by Sam".
		if (cmd.getName().equalsIgnoreCase("Surprised")) { 
			if(!sender.hasPermission("emotes.Surprised")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is Surprised");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " is Surprised by " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// welcome is optional-target, but the meaning flips between forms. With no argument the
		// sender "feels welcomed"; with a target the sender "welcomes Sam".
		if (cmd.getName().equalsIgnoreCase("welcome")) { 
			if(!sender.hasPermission("emotes.welcome")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " feels welcomed");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " welcomes " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// awkward is self-only: "feels awkward" with no argument, a silent return otherwise.
		if (cmd.getName().equalsIgnoreCase("awkward")) { 
			if(!sender.hasPermission("emotes.awkward")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " feels awkward");
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			} else {
				return true;
			}
		}
		// thank needs a target, like hug, and broadcasts "Alex thanks Sam".
		if (cmd.getName().equalsIgnoreCase("thank")) { 
			if(!sender.hasPermission("emotes.thank")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				p.sendMessage(prefix + ChatColor.RED + "Please specify a player");
				return true;
			} else {
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if(target == null) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + "Could not find player");
					return true;
				}
				if(_cooldowns.hasCooldown(p.getName())) {
					p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
					p.sendMessage(prefix + ChatColor.RED + getConfig().getString("cooldown_message"));
					return true;
				}
				Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_AQUA + " thanks " + ChatColor.AQUA + target.getName());
				if(!p.hasPermission("emote.cdbypass")) {
					_cooldowns.add(p.getName(), Bukkit.getScheduler().scheduleSyncDelayedTask(eEmotes.this, new Runnable() {
						@Override
						public void run() {
							_cooldowns.remove(p.getName());
						}
					}, getConfig().getInt("cooldown") * 20));
				}
				return true;
			}
		}
		// A help listing split into four pages, chosen by args[0]. No argument shows page 1; "2",
		// "3" and "4" are matched with exact equals and show the other pages. Any other argument,
		// such as "5" or "two", matches no branch and falls through to the final return without
		// sending anything. Help has no cooldown and no broadcast.
		if (cmd.getName().equalsIgnoreCase("emotes")) { 
			if(!sender.hasPermission("emotes.emotes")) {
				p.getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
				sender.sendMessage(prefix + ChatColor.RED + "You are not permitted to do this");
				return true;
			}
			if (args.length == 0) { 
				// Empty lines before and after each page set it apart from the surrounding chat.
				p.sendMessage("");
				// The header is the prefix plus "Help page (1/4)". The total of 4 is written into
				// every header, so adding a page means editing all four headers and the last
				// footer.
				p.sendMessage(prefix + ChatColor.DARK_AQUA.toString() + ChatColor.BOLD.toString() + "Help page " + ChatColor.GRAY + "(" + ChatColor.GREEN + "1" + ChatColor.WHITE + "/" + ChatColor.GREEN + "4" + ChatColor.GRAY + ")");
				// Dark grey strikethrough dashes draw a horizontal rule around the command list.
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				// Each entry shows an aqua command, a white dash and a grey hint. The text is
				// fixed, so renaming or adding an emote branch above needs a matching change here.
				p.sendMessage(ChatColor.AQUA + "/smile" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Smile or Smile at someone");
				p.sendMessage(ChatColor.AQUA + "/laugh" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Laugh or laugh at someone");
				p.sendMessage(ChatColor.AQUA + "/sad" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Feeling sad or feeling sad for someone?");
				p.sendMessage(ChatColor.AQUA + "/angry" + ChatColor.WHITE + " - " + ChatColor.GRAY + "You mad or mad at someone?");
				p.sendMessage(ChatColor.AQUA + "/bored" + ChatColor.WHITE + " - " + ChatColor.GRAY + "You bored?");
				p.sendMessage(ChatColor.AQUA + "/wink" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Wanna send a facial expression?");
				p.sendMessage(ChatColor.AQUA + "/giggle" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Want to have a giggle?");
				p.sendMessage(ChatColor.AQUA + "/scream" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Want to scream because why not?");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				// The footer names the next page number. Page 4 ends with a credit line instead.
				p.sendMessage(ChatColor.WHITE + "/emotes 2 for more information");
				p.sendMessage("");
				return true;
			} else if(args[0].equals("2")) {
				p.sendMessage("");
				p.sendMessage(prefix + ChatColor.DARK_AQUA.toString() + ChatColor.BOLD.toString() + "Help page " + ChatColor.GRAY + "(" + ChatColor.GREEN + "2" + ChatColor.WHITE + "/" + ChatColor.GREEN + "4" + ChatColor.GRAY + ")");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.AQUA + "/burn" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Your buring?");
				p.sendMessage(ChatColor.AQUA + "/facepalm" + ChatColor.WHITE + " - " + ChatColor.GRAY + "See something stupid?");
				p.sendMessage(ChatColor.AQUA + "/cringe" + ChatColor.WHITE + " - " + ChatColor.GRAY + "See something cringe worthy?");
				p.sendMessage(ChatColor.AQUA + "/sick" + ChatColor.WHITE + " - "  + ChatColor.GRAY + "Feeling sick?");
				p.sendMessage(ChatColor.AQUA + "/hug" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Need a hug?");
				p.sendMessage(ChatColor.AQUA + "/kiss" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Feeling generous?");
				p.sendMessage(ChatColor.AQUA + "/slap" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Sends a slap to a player");
				p.sendMessage(ChatColor.AQUA + "/punch" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Sends a punch to a player");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.WHITE + "/emotes 3 for more information");
				p.sendMessage("");
				return true;
			} else if(args[0].equals("3")) {
				p.sendMessage("");
				p.sendMessage(prefix + ChatColor.DARK_AQUA.toString() + ChatColor.BOLD.toString() + "Help page " + ChatColor.GRAY + "(" + ChatColor.GREEN + "3" + ChatColor.WHITE + "/" + ChatColor.GREEN + "4" + ChatColor.GRAY + ")");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.AQUA + "/cry" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Shead some tears..");
				p.sendMessage(ChatColor.AQUA + "/happy" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Feeling happy or happy for someone?");
				p.sendMessage(ChatColor.AQUA + "/think" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Thinking..");
				p.sendMessage(ChatColor.AQUA + "/sleep" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Feeling tiered?");
				p.sendMessage(ChatColor.AQUA + "/smirk" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Smirking at something?");
				p.sendMessage(ChatColor.AQUA + "/clap" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Clap your hands");
				p.sendMessage(ChatColor.AQUA + "/frown" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Looking mad?");
				p.sendMessage(ChatColor.AQUA + "/shock" + ChatColor.WHITE + " - "  + ChatColor.GRAY + "Suprised at something?");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.WHITE + "/emotes 4 for more information");
				p.sendMessage("");
				return true;
			} else if(args[0].equals("4")) {
				p.sendMessage("");
				p.sendMessage(prefix + ChatColor.DARK_AQUA.toString() + ChatColor.BOLD.toString() + "Help page " + ChatColor.GRAY + "(" + ChatColor.GREEN + "4" + ChatColor.WHITE + "/" + ChatColor.GREEN + "4" + ChatColor.GRAY + ")");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.AQUA + "/thank" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Need to thank someone?");
				p.sendMessage(ChatColor.AQUA + "/welcome" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Welcome a new player!");
				p.sendMessage(ChatColor.AQUA + "/surprised" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Surprisingly Surprised?");
				p.sendMessage(ChatColor.AQUA + "/awkward" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Is it getting awkward?");
				p.sendMessage(ChatColor.AQUA + "/impressed" + ChatColor.WHITE + " - " + ChatColor.GRAY + "Impressed bro!");
				p.sendMessage(ChatColor.DARK_GRAY.toString() + ChatColor.STRIKETHROUGH.toString() + "----------------------------------------");
				p.sendMessage(ChatColor.WHITE + "Emotes v1.4 By Marwick");
				p.sendMessage("");
			}
		}
		// Reached after help page 4, after an unmatched help argument, and for any command name
		// not handled above. In each case it returns true without sending anything further.
		return true;
	}
}
