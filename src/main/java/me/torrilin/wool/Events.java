/*
 * Lets a sneaking player with wool.use recolor wool blocks with dye. Right-clicking colored wool
 * gives the matching dye and calls setType(WOOL) on the block. Left-clicking wool with dye in the
 * main hand sets the block's color from that dye and uses up one dye. Both paths stop with a
 * config message when the global flag is off, the player is in Commands.pdisabled, or creative use
 * is turned off. The cplayer list, updated on each interaction, lets the break handler cancel wool
 * breaks that a creative left-click would cause.
 */
package me.torrilin.wool;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class Events implements Listener {
	
	// Players last seen interacting in creative mode
	private ArrayList<UUID> cplayer = new ArrayList<UUID>();

	@SuppressWarnings("deprecation")
	@EventHandler
	private void onInteract(PlayerInteractEvent e) {
		
		// This runs before any other check, so membership reflects the game mode at the latest
		// interaction even when the rest of the handler returns early.
		if(e.getPlayer().getGameMode() == GameMode.CREATIVE) {
			if(!cplayer.contains(e.getPlayer().getUniqueId()))
				cplayer.add(e.getPlayer().getUniqueId());
		} else {
			cplayer.remove(e.getPlayer().getUniqueId());
		}
	
		if (e.getPlayer().isSneaking()) {
			// Bukkit fires one interact event per hand, so accepting only HAND keeps a single
			// click from acting twice.
			if ((e.getHand() == EquipmentSlot.HAND) && (e.getPlayer().hasPermission("wool.use"))){
				
				if(e.getPlayer().getGameMode() == GameMode.CREATIVE) {

					// With creative use off, clicking wool removes the player from cplayer right
					// after the step above added them. onBreak then does not cancel, and the wool
					// breaks normally. Clicks on other blocks leave the player in the list.
					if(!Main.get().getConfig().getBoolean("enable-creative")) {
						if(e.getClickedBlock() != null && e.getClickedBlock().getType() == Material.WOOL) {

							if(cplayer.contains(e.getPlayer().getUniqueId()))
								cplayer.remove(e.getPlayer().getUniqueId());

							e.getPlayer().sendMessage(ChatColor.RED + Main.get().getConfig().getString("not-enabled"));
							return;
						}
					}
				}

				// The config is read on every event, so genable, gdisable or reload apply from the
				// next click.
				if (!Main.get().getConfig().getBoolean("global-enabled")) {
					e.getPlayer().sendMessage(ChatColor.RED + Main.get().getConfig().getString("global-disabled"));
					return;
				} else {
					if(Commands.pdisabled.contains(e.getPlayer().getUniqueId())) {
						e.getPlayer().sendMessage(ChatColor.RED + Main.get().getConfig().getString("player-disabled"));
						return;
					}
					// Wool data values and dye damage values run in opposite order (dye = 15 - wool)
					if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
						if (e.getClickedBlock().getType() == Material.WOOL) {
							// getData is the legacy wool color byte, 0 to 15. White (0) gives
							// nothing, so dye 15 is never handed out here. For example, data 1
							// gives dye 14.
							switch (e.getClickedBlock().getData()) {
							case 0:
								break;
							case 1:
								giveDye(e, (short) 14);
								break;
							case 2:
								giveDye(e, (short) 13);
								break;
							case 3:
								giveDye(e, (short) 12);
								break;
							case 4:
								giveDye(e, (short) 11);
								break;
							case 5:
								giveDye(e, (short) 10);
								break;
							case 6:
								giveDye(e, (short) 9);
								break;
							case 7:
								giveDye(e, (short) 8);
								break;
							case 8:
								giveDye(e, (short) 7);
								break;
							case 9:
								giveDye(e, (short) 6);
								break;
							case 10:
								giveDye(e, (short) 5);
								break;
							case 11:
								giveDye(e, (short) 4);
								break;
							case 12:
								giveDye(e, (short) 3);
								break;
							case 13:
								giveDye(e, (short) 2);
								break;
							case 14:
								giveDye(e, (short) 1);
								break;
							case 15:
								giveDye(e, (short) 0);
								break;
							}
						}
					} else if (e.getAction() == Action.LEFT_CLICK_BLOCK) {
						if (e.getClickedBlock().getType() == Material.WOOL) {
							// Durability is read before the item type is checked, and setDye then
							// rejects items that are not dye. A damage value outside 0 to 15
							// matches no case, so nothing happens and no message is sent. For
							// example, damage 4 sets wool data 11.
							switch (e.getPlayer().getInventory().getItemInMainHand().getDurability()) {
							case 0:
								setDye(e, (byte) 15);
								break;
							case 1:
								setDye(e, (byte) 14);
								break;
							case 2:
								setDye(e, (byte) 13);
								break;
							case 3:
								setDye(e, (byte) 12);
								break;
							case 4:
								setDye(e, (byte) 11);
								break;
							case 5:
								setDye(e, (byte) 10);
								break;
							case 6:
								setDye(e, (byte) 9);
								break;
							case 7:
								setDye(e, (byte) 8);
								break;
							case 8:
								setDye(e, (byte) 7);
								break;
							case 9:
								setDye(e, (byte) 6);
								break;
							case 10:
								setDye(e, (byte) 5);
								break;
							case 11:
								setDye(e, (byte) 4);
								break;
							case 12:
								setDye(e, (byte) 3);
								break;
							case 13:
								setDye(e, (byte) 2);
								break;
							case 14:
								setDye(e, (byte) 1);
								break;
							case 15:
								setDye(e, (byte) 0);
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A creative left-click breaks the block at once, which would destroy the wool being colored.
	 * So while the feature is active for a sneaking cplayer member with wool.use, their wool breaks
	 * are cancelled.
	 */
	@EventHandler
	private void onBreak(BlockBreakEvent e) {
		// These conditions repeat the checks onInteract makes before coloring. The enable-creative
		// rule is covered by removing the player from cplayer at the click.
		if(cplayer.contains(e.getPlayer().getUniqueId()) && e.getPlayer().isSneaking() && e.getPlayer().hasPermission("wool.use")) {
			if(Main.get().getConfig().getBoolean("global-enabled")) {
				if(!Commands.pdisabled.contains(e.getPlayer().getUniqueId())) {
					if(e.getBlock().getType() == Material.WOOL) {
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	/**
	 * Called only from the right-click switch, for wool data 1 to 15, with meta already converted
	 * to the dye damage value.
	 */
	private void giveDye(PlayerInteractEvent e, short meta) {
		// INK_SACK is the item setDye accepts. Meta picks the color.
		// With a full inventory the dye comes back, and the wool keeps its color.
		if(!e.getPlayer().getInventory().addItem(new ItemStack(Material.INK_SACK, 1, meta)).isEmpty())
			return;
		// Reached only after the whole dye stack fit into the inventory.
		e.getClickedBlock().setType(Material.WOOL);
	}

	@SuppressWarnings("deprecation")
	private void setDye(PlayerInteractEvent e, byte meta) {
		// A held item that is not dye but has durability 0 to 15 reaches this point and gets the
		// wrong-item message.
		if (e.getPlayer().getInventory().getItemInMainHand().getType() != Material.INK_SACK) {
			e.getPlayer().sendMessage(ChatColor.RED + Main.get().getConfig().getString("wrong-item"));
			return;
		} else {
			// The color is set before the dye is consumed, and meta is the wool data value derived
			// from the held dye.
			e.getClickedBlock().setData(meta);

			// A stack of more than one loses a single item. The last item is removed by setting
			// the main hand to null.
			if (e.getPlayer().getInventory().getItemInMainHand().getAmount() > 1)
				e.getPlayer().getInventory().getItemInMainHand()
						.setAmount(e.getPlayer().getInventory().getItemInMainHand().getAmount() - 1);
			else
				e.getPlayer().getInventory().setItemInMainHand(null);
		}
	}
}
