// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only seven of Bukkit's colour and format codes exist here.
	 */
	DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), AQUA('b'), RED('c'), WHITE('f'), ITALIC('o');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "\u00A7" + code; }
}
