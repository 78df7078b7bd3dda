package org.midevia.guiapi;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.inventory.SimpleInventoryManager;
import org.midevia.guiapi.item.SimpleItemBuilder;
import org.midevia.guiapi.pages.SimplePage;

/**
 * Runs the built plug-in on the server stand-in and shows one player a gui.
 * Arguments: the JSON files to parse, the id of the root inventory, then the raw slots to click.
 */
public class GuiApiExample {

	public static void main(String[] args) throws Exception {
		// The server's part: load the jar by its plugin.yml, enable it, and a player joins.
		PluginManager server = Bukkit.getPluginManager();
		// The jar must already be built in target.
		Plugin plugin = server.loadPlugin(new File("target/guiapi.jar"));
		server.enablePlugin(plugin);
		Player player = new Player();

		// What a calling plug-in writes.
		int arg = 0;
		// Leading .json arguments are parsed; the first other argument must be the root id, so at
		// least one is required.
		for(; args[arg].endsWith(".json"); arg++)
			GuiApi.getInstance().getParseManager().parse(new File(args[arg]));
		SimpleInventoryManager inventories = GuiApi.getInstance().getInventoryManager();
		Gui gui = new Gui(player);
		SimplePage root = new SimplePage(gui, inventories.get(args[arg++]).build());
		// Only items whose id names an inventory get a page, which a click on them then opens.
		for(int slot : root) {
			String id = root.getItem(slot).getId();
			if(inventories.contains(id))
				root.registerPage(id, new SimplePage(root, inventories.get(id).build()));
		}
		gui.setRoot(root);
		gui.open();
		print(player);

		// The player clicks.
		for(; arg < args.length; arg++) {
			Inventory inventory = player.getOpenInventory();
			int slot = Integer.parseInt(args[arg]);
			System.out.println("click " + slot);
			// Raw slots at or past the top size lie in the player's own inventory, so no current
			// item is passed.
			server.callEvent(new InventoryClickEvent(player, inventory, slot, slot < inventory.getSize() ? inventory.getItem(slot) : null,
					null, ClickType.LEFT, InventoryAction.PICKUP_ALL));
			print(player);
		}
		// Disabling closes the open gui.
		server.disablePlugin(plugin);
	}

	/*
	 * Prints the title of the inventory the player sees and the item id in each filled slot.
	 */
	private static void print(Player player) {
		Inventory inventory = player.getOpenInventory();
		System.out.println(ChatColor.stripColor(inventory.getTitle()));
		for(int slot = 0; slot < inventory.getSize(); slot++)
			if(inventory.getItem(slot) != null)
				System.out.println("  slot " + slot + ": " + new SimpleItemBuilder(inventory.getItem(slot)).getId());
	}
}
