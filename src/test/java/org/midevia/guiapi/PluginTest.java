/*
 * Base for the plug-in tests. Before each test it loads the plug-in from target/classes by its
 * plugin.yml and enables it, and after each test it disables it. The helpers load the example
 * definitions, parse JSON written with single quotes, and send a click on a raw slot.
 * RecordingPage logs each page callback so a test can compare the order in which they ran.
 */
package org.midevia.guiapi;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.item.SimpleItemBuilder;
import org.midevia.guiapi.pages.SimplePage;
import org.midevia.guiapi.parser.ParserType;

/**
 * Loads the plug-in from target/classes by its plugin.yml and enables it on the server stand-in
 * before each test, as the server does with the jar; disables it after.
 */
public abstract class PluginTest {

	/**
	 * One plugin manager serves every test, and each test loads a fresh plug-in into it.
	 */
	protected static final PluginManager server = Bukkit.getPluginManager();
	protected Plugin plugin;

	@Before
	public void enable() throws Exception {
		plugin = server.loadPlugin(new File("target/classes"));
		server.enablePlugin(plugin);
	}

	@After
	public void disable() {
		// Disabling closes open guis, as GuiApiTest checks, so no gui carries over into the next
		// test.
		server.disablePlugin(plugin);
	}

	/**
	 * Parses the example items and inventories.
	 */
	protected static void loadExample() {
		// Every call parses both files again, so each test that needs the definitions calls this
		// after enabling.
		GuiApi.getInstance().getParseManager().parse(new File("src/test/resources/example/items.json"));
		GuiApi.getInstance().getParseManager().parse(new File("src/test/resources/example/inventories.json"));
	}

	/**
	 * Parses JSON written with single quotes.
	 */
	protected static void parse(String json) {
		// Every single quote becomes a double quote, so test JSON here cannot hold an apostrophe
		// inside a value.
		GuiApi.getInstance().getParseManager().parse(new StringReader(json.replace('\'', '"')), ParserType.JSON);
	}

	/**
	 * Clicks a raw slot of the view the player has open.
	 */
	protected static InventoryClickEvent click(Player player, int rawSlot, ItemStack current, ItemStack cursor,
			ClickType click, InventoryAction action) {
		// The event's view is whatever the player has open when this is called. current and cursor
		// are passed as given, so a test decides what the slot seems to hold.
		InventoryClickEvent e = new InventoryClickEvent(player, player.getOpenInventory(), rawSlot, current, cursor, click, action);
		server.callEvent(e);
		return e;
	}

	/**
	 * A page that records which callbacks ran.
	 */
	protected static class RecordingPage extends SimplePage {

		/**
		 * Each callback appends its name as it runs, so a test can compare the whole sequence.
		 */
		protected final List<String> calls = new ArrayList<String>();

		public RecordingPage(Gui gui, Spine spine) {
			super(gui, spine);
		}

		@Override
		public void onGuiClick(InventoryClickEvent e, SimpleItemBuilder item) {
			// Logs "null" when the clicked slot holds no stored item.
			calls.add("guiClick " + (item == null ? null : item.getId()));
		}

		@Override
		public void onGuiInsert(InventoryClickEvent e, ItemStack item) {
			calls.add("guiInsert");
		}

		@Override
		public void onGuiExchange(InventoryClickEvent e, ItemStack invItem, ItemStack playerItem) {
			calls.add("guiExchange");
		}

		@Override
		public void onPlayerClick(InventoryClickEvent e, ItemStack item) {
			calls.add("playerClick");
			// This override, the gui drag one and the drag-both one pass on to SimplePage after
			// recording, so its own handling still runs. The other overrides only record.
			super.onPlayerClick(e, item);
		}

		@Override
		public void onGuiDrag(InventoryDragEvent e) {
			calls.add("guiDrag");
			super.onGuiDrag(e);
		}

		@Override
		public void onPlayerDrag(InventoryDragEvent e) {
			calls.add("playerDrag");
		}

		@Override
		public void onDragBoth(InventoryDragEvent e) {
			calls.add("dragBoth");
			super.onDragBoth(e);
		}

		@Override
		public void onClose(InventoryCloseEvent e) {
			calls.add("close");
		}
	}
}
