// Stand-in for the Bukkit API: only the member eEmotes calls. Not the real thing.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The name the command is declared under in plugin.yml, whatever case was typed. */
	public String getName() {
		return name;
	}
}
