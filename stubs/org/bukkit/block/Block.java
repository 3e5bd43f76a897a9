// Bukkit API stand-in: a block with a material and a legacy data byte.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	private byte data;

	public Block(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	// As on a 1.12 server, a new type starts with data 0.
	public void setType(Material type) {
		this.type = type;
		this.data = 0;
	}

	public void setData(byte data) {
		this.data = data;
	}
}
