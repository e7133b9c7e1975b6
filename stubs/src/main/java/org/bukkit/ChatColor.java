// Stand-in for the Bukkit API: only the colours and formats eEmotes uses. Not the real thing.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), WHITE('f'), RED('c'), AQUA('b'), DARK_AQUA('3'), DARK_GRAY('8'), GRAY('7'), GREEN('a'),
	BOLD('l'), STRIKETHROUGH('m');

	/** Chat reads a section sign and the next character as a colour or format code. */
	private static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}
}
