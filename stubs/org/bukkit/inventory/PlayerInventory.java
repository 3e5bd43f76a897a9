// Bukkit API stand-in. The inventory has no size limit, so addItem leaves nothing over.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> contents = new ArrayList<ItemStack>();
	private ItemStack mainHand;

	public HashMap<Integer, ItemStack> addItem(ItemStack item) {
		// Never merges into a matching stack, as Bukkit does.
		contents.add(item);
		return new HashMap<Integer, ItemStack>();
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
