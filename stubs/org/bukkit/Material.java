// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), WOOL(35), INK_SACK(351);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
