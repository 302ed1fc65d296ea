// Stand-in for the Bukkit API: chat colours as § codes.
package org.bukkit;

public enum ChatColor {
	GOLD, GRAY, YELLOW;

	@Override
	public String toString() {
		return "\u00a7" + "67e".charAt(ordinal());
	}
}
