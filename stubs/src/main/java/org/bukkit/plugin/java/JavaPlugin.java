// Stand-in for the Bukkit API: only the members eEmotes calls. Not the real thing.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;
	private FileConfiguration config;

	/** The server calls this once, before onEnable, with the folder plugins/NAME/. */
	public final void init(File folder) {
		dataFolder = folder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Returns false when the command was not handled. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	/** The config.yml bundled in the plug-in jar. */
	private InputStream bundledConfig() {
		return getClass().getResourceAsStream("/config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(configFile(), bundledConfig());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			System.err.println("Could not save " + configFile() + ": " + e);
		}
	}

	/** Copies the bundled config.yml into the data folder when no file is there yet. */
	public void saveDefaultConfig() {
		if (configFile().exists()) {
			return;
		}
		try (InputStream in = bundledConfig()) {
			dataFolder.mkdirs();
			Files.copy(in, configFile().toPath());
		} catch (IOException e) {
			System.err.println("Could not save " + configFile() + ": " + e);
		}
	}
}
