// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the server's static entry point.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Accepts any size; Bukkit throws for sizes not a multiple of 9.
		return new Inventory(owner, size, title);
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}
}
