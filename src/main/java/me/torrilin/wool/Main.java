/*
 * Sets the static instance first, then copies the default config if absent and attaches the wool
 * command executor and the event listener.
 */
package me.torrilin.wool;

import org.bukkit.plugin.java.JavaPlugin;

// Named in plugin.yml; Commands and Events reach the config through get().
public class Main extends JavaPlugin {

	private static Main instance;

	public static Main get() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		getCommand("wool").setExecutor(new Commands());
		getServer().getPluginManager().registerEvents(new Events(), this);
	}
}
