// Bukkit API stand-in.
package org.bukkit;

/**
 * Three colors only; Bukkit has many.
 */
public enum ChatColor {
	BLUE, GREEN, RED;

	@Override
	public String toString() {
		return "\u00A7" + "9ac".charAt(ordinal());
	}
}
