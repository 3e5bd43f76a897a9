/*
 * Handles the /wool command for players. With one argument, admins can reload the config or switch
 * the saved global-enabled flag, and users or admins can add or remove themselves from an opt-out
 * list. Every reply text is looked up by key in the plugin config. The opt-out list is static and
 * read by the event listener, so a player's choice applies from their next wool click. Any other
 * input prints the help lines that the sender's permissions allow.
 */
package me.torrilin.wool;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	/**
	 * UUIDs of players who opted out with /wool disable. It is held only in memory and never
	 * written to the config, so a reload leaves it unchanged. The contains check before add keeps
	 * duplicates out.
	 */
	protected static ArrayList<UUID> pdisabled = new ArrayList<UUID>();

	/**
	 * Non-player senders get false, which Bukkit answers with the command's usage message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (cmd.getName().equalsIgnoreCase("wool")) {

				if (args.length == 1) {

					// Admin subcommands are tested first. An admin's "enable" or "disable" matches
					// none of them and falls through to the user block below.
					if (sender.hasPermission("wool.admin")) {
						if (args[0].equalsIgnoreCase("reload")) {
							Main.get().reloadConfig();
							// reloadConfig has already re-read the file, so this message text
							// comes from the reloaded config.
							sender.sendMessage(ChatColor.GREEN + Main.get().getConfig().getString("config-reload"));
							return true;
						}

						if (args[0].equalsIgnoreCase("genable")) {
							if (!Main.get().getConfig().getBoolean("global-enabled")) {
								Main.get().getConfig().set("global-enabled", true);
								// Saving writes the flag to disk so it survives a restart, unlike
								// pdisabled.
								Main.get().saveConfig();
								sender.sendMessage(
										ChatColor.GREEN + Main.get().getConfig().getString("plugin-enabled"));
							} else {
								sender.sendMessage(ChatColor.RED + Main.get().getConfig().getString("is-enabled"));
							}
							return true;
						}

						if (args[0].equalsIgnoreCase("gdisable")) {
							if (Main.get().getConfig().getBoolean("global-enabled")) {
								Main.get().getConfig().set("global-enabled", false);
								Main.get().saveConfig();
								sender.sendMessage(
										ChatColor.GREEN + Main.get().getConfig().getString("plugin-disabled"));
							} else {
								sender.sendMessage(ChatColor.RED + Main.get().getConfig().getString("is-disabled"));
							}
							return true;
						}
					}

					// Each matched branch returns. Any other single word, such as "foo", drops
					// through to the help text below.
					if (sender.hasPermission("wool.use") || sender.hasPermission("wool.admin")) {
						if (args[0].equalsIgnoreCase("enable")) {
							if (!Main.get().getConfig().getBoolean("global-enabled")) {
								sender.sendMessage(ChatColor.GREEN + Main.get().getConfig().getString("global-disabled"));
							} else {
								// While the global flag is off, a player cannot change their own
								// opt-out, and the list stays as it is.
								if (pdisabled.contains(p.getUniqueId())) {
									pdisabled.remove(p.getUniqueId());
									sender.sendMessage(
											ChatColor.GREEN + Main.get().getConfig().getString("plugin-enabled"));
								} else {
									sender.sendMessage(ChatColor.RED + Main.get().getConfig().getString("is-enabled"));
								}
							}
							return true;
						}

						if (args[0].equalsIgnoreCase("disable")) {
							if (Main.get().getConfig().getBoolean("global-enabled")) {
								if (pdisabled.contains(p.getUniqueId())) {
									sender.sendMessage(ChatColor.RED + Main.get().getConfig().getString("is-disabled"));
								} else {
									pdisabled.add(p.getUniqueId());
									sender.sendMessage(
											ChatColor.GREEN + Main.get().getConfig().getString("plugin-disabled"));
								}

							} else {
								sender.sendMessage(
										ChatColor.GREEN + Main.get().getConfig().getString("global-disabled"));
							}
							return true;
						}
					}
				}

				// Reached with zero or several arguments, an unknown word, or a subcommand the
				// sender lacks permission for. A sender with neither permission gets no message,
				// but true is still returned.
				if (sender.hasPermission("wool.admin")) {
					sender.sendMessage(ChatColor.BLUE + "/wool reload - Reload config file");
					sender.sendMessage(ChatColor.BLUE + "/wool genable - Globaly enables WoolChanger");
					sender.sendMessage(ChatColor.BLUE + "/wool gdisable - Globaly disable WoolChanger");
					sender.sendMessage(ChatColor.BLUE + "/wool enable - Enable WoolChanger");
					sender.sendMessage(ChatColor.BLUE + "/wool disable - Disable WoolChanger");
				} else if (sender.hasPermission("wool.use")) {
					sender.sendMessage(ChatColor.BLUE + "/wool enable - Enable WoolChanger");
					sender.sendMessage(ChatColor.BLUE + "/wool disable - Disable WoolChanger");
				}
				return true;
			}
		}
		return false;
	}
}
