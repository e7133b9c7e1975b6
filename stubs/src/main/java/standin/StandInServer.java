// Stand-in for a Minecraft server: it loads plug-ins, keeps players and ticks the scheduler, and
// reads console lines to drive them. It renders no world and speaks no network protocol. Not the real thing.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, BukkitScheduler {
	final PrintStream out;
	final World world;
	/** Every player named so far, online or not, in the order they were first named. */
	private final Map<String, StandInPlayer> players = new LinkedHashMap<String, StandInPlayer>();
	/** The default of each permission node that a plugin.yml declares, by node in lower case. */
	final Map<String, String> permissionDefaults = new HashMap<String, String>();
	/** Declared commands and the plug-in that owns each, by name in lower case. */
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<Command, JavaPlugin> owners = new HashMap<Command, JavaPlugin>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/** Pending tasks, by id, each with the tick it runs at. */
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
	private final Map<Integer, Long> due = new HashMap<Integer, Long>();
	/** The server console as a command sender: it holds every permission. */
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + strip(message));
		}

		@Override
		public boolean hasPermission(String node) {
			return true;
		}
	};
	private long currentTick;
	private int lastTaskId;

	public StandInServer(PrintStream out) {
		this.out = out;
		this.world = (location, sound, volume, pitch) -> out.println("[sound] " + sound + " at " + location);
		Bukkit.setServer(this);
	}

	static String strip(String message) {
		return message.replaceAll("\u00A7.", "");
	}

	/**
	 * Loads a plug-in as a server does: reads plugin.yml through the loader, creates the main class,
	 * gives it the data folder pluginsFolder/NAME/ and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String name : declared.keySet()) {
			Command command = new Command(name);
			commands.put(name.toLowerCase(), command);
			owners.put(command, plugin);
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
		for (Map.Entry<String, Map<String, Object>> entry : permissions.entrySet()) {
			permissionDefaults.put(entry.getKey().toLowerCase(), String.valueOf(entry.getValue().get("default")).toLowerCase());
		}
		plugins.add(plugin);
		plugin.onEnable();
	}

	private StandInPlayer named(String name) {
		StandInPlayer player = players.get(name);
		if (player == null) {
			player = new StandInPlayer(this, name);
			players.put(name, player);
		}
		return player;
	}

	/** Handles one console line; returns false on stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		String verb = words[0];
		// "/COMMAND ARGS" is typed at the console, "NAME /COMMAND ARGS" by a player.
		boolean fromConsole = verb.startsWith("/");
		if (fromConsole || words.length >= 2 && words[1].startsWith("/")) {
			StandInPlayer player = players.get(verb);
			if (!fromConsole && (player == null || !player.online)) {
				out.println(verb + " is not online");
				return true;
			}
			CommandSender sender = fromConsole ? console : player;
			int at = fromConsole ? 0 : 1;
			String label = words[at].substring(1);
			Command command = commands.get(label.toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				owners.get(command).onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length));
			}
		} else if (verb.equals("stop")) {
			return false;
		} else if (verb.equals("join") && words.length == 2) {
			named(words[1]).online = true;
		} else if (verb.equals("quit") && words.length == 2) {
			named(words[1]).online = false;
		} else if (verb.equals("op") && words.length == 2) {
			named(words[1]).op = true;
		} else if (verb.equals("deop") && words.length == 2) {
			named(words[1]).op = false;
		} else if (verb.equals("perm") && words.length == 4) {
			named(words[1]).permissions.put(words[2].toLowerCase(), Boolean.parseBoolean(words[3]));
		} else if (!verb.isEmpty()) {
			out.println("Unknown console line: " + line);
		}
		return true;
	}

	/** Runs the given number of ticks at once, each running the tasks that fall due on it. */
	public void tick(long count) {
		for (long i = 0; i < count; i++) {
			currentTick++;
			for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
				if (due.get(id) <= currentTick) {
					due.remove(id);
					tasks.remove(id).run();
				}
			}
		}
	}

	/** Disables every plug-in; their pending tasks are cancelled. */
	public void shutdown() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		tasks.clear();
		due.clear();
	}

	@Override
	public int scheduleSyncDelayedTask(org.bukkit.plugin.Plugin plugin, Runnable task, long delay) {
		int id = ++lastTaskId;
		tasks.put(id, task);
		due.put(id, currentTick + Math.max(delay, 1));
		return id;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		// eEmotes declares no event handlers, so there is nothing to keep.
		return (listener, plugin) -> {
		};
	}

	@Override
	public Player getPlayer(String name) {
		Player found = null;
		for (StandInPlayer player : players.values()) {
			if (!player.online) {
				continue;
			}
			if (player.getName().equals(name)) {
				return player;
			}
			if (found == null && player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				found = player;
			}
		}
		return found;
	}

	/** Returns the player of that name, online or not, or null when never named. */
	public StandInPlayer player(String name) {
		return players.get(name);
	}

	@Override
	public void broadcastMessage(String message) {
		String line = strip(message);
		for (StandInPlayer player : players.values()) {
			if (player.online) {
				player.received.add(line);
			}
		}
		out.println("[broadcast] " + line);
	}

	/** Starts the server with the plug-in jars given, in plugins/NAME/ under the working folder, and reads the console. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out);
		for (String jar : args) {
			URLClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, StandInServer.class.getClassLoader());
			server.load(loader, new File("plugins"));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				System.err.println("Console closed: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		// 20 ticks a second, on this thread, the same one that runs the commands.
		long nextTick = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(50);
		while (true) {
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			if (line != null) {
				if (!server.handle(line)) {
					break;
				}
			} else {
				server.tick(1);
				nextTick += TimeUnit.MILLISECONDS.toNanos(50);
			}
		}
		server.shutdown();
	}
}
