// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<ItemStack>();
	private ItemStack mainHand;

	public void addItem(ItemStack item) {
		contents.add(item);
	}

	public List<ItemStack> getContents() {
		return contents;
	}

	public ItemStack getItemInMainHand() {
		return mainHand == null ? new ItemStack(Material.AIR, 0, (short) 0) : mainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		mainHand = item;
	}
}
