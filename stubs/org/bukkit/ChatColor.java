// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), GREEN('a'), LIGHT_PURPLE('d'), RED('c');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00a7" + code; }

	public static String translateAlternateColorCodes(char alt, String text) {
		// Converts lowercase codes only; Bukkit's version also converts uppercase ones.
		return text.replaceAll("\\Q" + alt + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
