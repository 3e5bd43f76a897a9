/*
 * Drives the plugin through Server: each test loads it from plugin.yml into a fresh temporary
 * folder, then types commands and clicks wool blocks as the console, an admin or a plain user. All
 * messages land in one list, and said() checks the newest one against the live config text for a
 * key. Players join sneaking, in survival, with an empty hand.
 */
package me.torrilin.wool;

import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

// The test is the console too.
public class WoolTest implements CommandSender {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server = new Server();
	private List<String> said = new ArrayList<String>();
	private Player admin = join("wool.admin");
	private Player user = join("wool.use");

	@Before
	public void load() throws Exception {
		server.load(folder.getRoot());
	}

	public void sendMessage(String message) {
		said.add(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	private Player join(String... permissions) {
		Player player = new Player("", permissions) {
			public void sendMessage(String message) {
				// Drops the first two characters before recording, so a player's text can equal
				// the bare config string; the console's messages are kept whole.
				said.add(message.substring(2));
			}
		};
		player.setSneaking(true);
		return player;
	}

	private void said(String key) {
		// Throws if nothing has been said yet; the config is read at check time, so a reload or
		// set() changes what is expected.
		assertEquals(Main.get().getConfig().getString(key), said.get(said.size() - 1));
	}

	private void type(Player player, String line, String key) {
		server.dispatch(player, line);
		said(key);
	}

	private String click(Action action, int data) {
		// A fresh block for every click; its "TYPE:data" string afterwards shows what the handlers
		// did, e.g. "AIR:0" once a creative break goes through.
		Block wool = new Block(Material.WOOL, (byte) data);
		server.click(user, action, wool);
		return wool.toString();
	}

	private void hold(Material type) {
		user.getInventory().setItemInMainHand(new ItemStack(type, 2, (short) 4));
	}

	@Test
	public void adminCommandsSaveAndReloadTheConfig() throws Exception {
		type(admin, "/wool gdisable", "plugin-disabled");
		server.dispatch(admin, "/wool reload");
		type(admin, "/wool gdisable", "is-disabled");
		type(admin, "/wool genable", "plugin-enabled");
		server.dispatch(admin, "/wool reload");
		type(admin, "/wool genable", "is-enabled");
		// The file now holds a single key, and nothing changes until /wool reload; with one
		// message per command, the reload's message is index 7 and is expected to read Edited.
		Files.write(folder.getRoot().toPath().resolve("WoolChanger/config.yml"), "config-reload: Edited".getBytes());
		type(admin, "/wool genable", "is-enabled");
		server.dispatch(admin, "/wool reload");
		assertEquals("Edited", said.get(7));
	}

	@Test
	public void playerSwitchIsPerPlayerAndWaitsForGlobal() {
		type(user, "/wool disable", "plugin-disabled");
		type(user, "/wool disable", "is-disabled");
		server.dispatch(admin, "/wool gdisable");
		type(user, "/wool enable", "global-disabled");
		type(admin, "/wool disable", "global-disabled");
		server.dispatch(admin, "/wool genable");
		type(admin, "/wool enable", "is-enabled");
		type(user, "/wool enable", "plugin-enabled");
		type(user, "/wool enable", "is-enabled");
	}

	@Test
	public void otherArgumentsListTheCommands() {
		server.dispatch(admin, "/wool");
		// The admin's bare /wool gives five lines; the next three commands add one each, the last
		// from the console and so unstripped.
		assertEquals(5, said.size());
		server.dispatch(user, "/wool on");
		server.dispatch(join(), "/wool enable");
		server.dispatch(this, "/wool");
		assertEquals(8, said.size());
		assertTrue(said.get(7).startsWith("/wool <reload"));
	}

	@Test
	public void rightClickTakesTheDyeOut() {
		// Each right-click fires for both hands, yet after these three clicks exactly one stack is
		// expected in the inventory, so neither the data-0 click nor the non-sneaking one adds
		// any.
		assertEquals("WOOL:0", click(RIGHT_CLICK_BLOCK, 4));
		click(RIGHT_CLICK_BLOCK, 0);
		user.setSneaking(false);
		assertEquals("WOOL:2", click(RIGHT_CLICK_BLOCK, 2));
		assertEquals("[1 INK_SACK:11]", user.getInventory().getContents().toString());
	}

	@Test
	public void leftClickColorsWithTheHeldDye() {
		hold(Material.INK_SACK);
		assertEquals("WOOL:11", click(LEFT_CLICK_BLOCK, 0));
		click(LEFT_CLICK_BLOCK, 0);
		assertEquals(Material.AIR, user.getInventory().getItemInMainHand().getType());
		hold(Material.STONE);
		assertEquals("WOOL:0", click(LEFT_CLICK_BLOCK, 0));
		said("wrong-item");
		user.setGameMode(GameMode.CREATIVE);
		hold(Material.INK_SACK);
		// In creative, Server breaks the block after a left-click unless a handler cancels the
		// BlockBreakEvent; here the break goes through.
		assertEquals("AIR:0", click(LEFT_CLICK_BLOCK, 0));
		said("not-enabled");
		// Set in memory only, not saved; from here the break is expected to be cancelled and the
		// block colored.
		Main.get().getConfig().set("enable-creative", true);
		assertEquals("WOOL:11", click(LEFT_CLICK_BLOCK, 0));
		user.setSneaking(false);
		assertEquals("AIR:0", click(LEFT_CLICK_BLOCK, 0));
	}

	@Test
	public void clicksAreRefusedWhenSwitchedOff() {
		server.dispatch(user, "/wool disable");
		assertEquals("WOOL:3", click(RIGHT_CLICK_BLOCK, 3));
		said("player-disabled");
		server.dispatch(admin, "/wool gdisable");
		assertEquals("WOOL:3", click(RIGHT_CLICK_BLOCK, 3));
		said("global-disabled");
	}
}
