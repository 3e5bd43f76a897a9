// Minecraft server stand-in: the plugin's host, run by main() on lines typed as the README shows.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginsFolder) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (String name : declared.keySet())
			commands.put(name, new Command(name, declared.get(name).get("usage")));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), commands);
		plugin.onEnable();
		return plugin;
	}

	// Runs a typed line such as "/wool enable".
	public void dispatch(CommandSender sender, String line) {
		// The first character is dropped unchecked, and an unknown command throws rather than
		// returning false as Bukkit's dispatchCommand does.
		String[] words = line.trim().substring(1).split(" +");
		commands.get(words[0].toLowerCase()).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	// A right-click fires once for each hand; a creative left-click breaks the block at once.
	public void click(Player player, Action action, Block block) {
		pluginManager.callEvent(new PlayerInteractEvent(player, action, block, EquipmentSlot.HAND));
		if (action.name().startsWith("RIGHT")) {
			pluginManager.callEvent(new PlayerInteractEvent(player, action, block, EquipmentSlot.OFF_HAND));
		} else if (block != null && player.getGameMode() == GameMode.CREATIVE) {
			BlockBreakEvent breaking = new BlockBreakEvent(block, player);
			pluginManager.callEvent(breaking);
			if (!breaking.isCancelled())
				block.setType(Material.AIR);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		Map<String, CommandSender> senders = new HashMap<String, CommandSender>();
		senders.put("console", new CommandSender() {
			public void sendMessage(String message) {
				System.out.println("[console] " + message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		});
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				// Lines look like "join NAME PERMS", "NAME /wool reload", "NAME sneak true", "NAME
				// hold INK_SACK 1 4" or "NAME right WOOL 4"; any RuntimeException prints Not
				// understood.
				if (words[0].equals("join"))
					senders.put(words[1], new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
				else if (words[1].startsWith("/"))
					server.dispatch(senders.get(words[0]), line.substring(line.indexOf('/')));
				else
					server.act((Player) senders.get(words[0]), words);
			} catch (RuntimeException e) {
				System.out.println("Not understood: " + line);
			}
		}
	}

	private void act(Player player, String[] words) {
		if (words[1].equals("sneak"))
			player.setSneaking(Boolean.parseBoolean(words[2]));
		else if (words[1].equals("mode"))
			player.setGameMode(GameMode.valueOf(words[2]));
		else if (words[1].equals("hold"))
			player.getInventory().setItemInMainHand(
					new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), Short.parseShort(words[4])));
		else {
			Material type = Material.valueOf(words[2]);
			Block block = type == Material.AIR ? null : new Block(type, Byte.parseByte(words[3]));
			click(player, Action.valueOf(words[1].toUpperCase() + "_CLICK_" + (block == null ? "AIR" : "BLOCK")), block);
			System.out.println("block: " + block + ", hand: " + player.getInventory().getItemInMainHand() + ", inventory: "
					+ player.getInventory().getContents());
		}
	}
}
