package org.midevia.guiapi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.bukkit.plugin.java.JavaPlugin;
import org.midevia.guiapi.gui.GuiManager;
import org.midevia.guiapi.inventory.SimpleInventoryManager;
import org.midevia.guiapi.item.SimpleItemManager;
import org.midevia.guiapi.parser.ParserType;
import org.midevia.guiapi.parser.SimpleParseManager;

public class GuiApi extends JavaPlugin {

	/** instance */
	private static GuiApi instance;
	
	/** Reference to the inventory manager*/
	private SimpleInventoryManager inventoryManager;
	
	/** Reference to the item manager*/
	private SimpleItemManager itemManager;
	
	/** Reference to the gui manager*/
	private GuiManager guiManager;
	
	/** Reference to the parser manager*/
	private SimpleParseManager parseManager;
	
	/*
	 * Initialize the Api
	 */
	public void onEnable() {
		// The static instance is set first because the managers and listeners reach the plugin
		// through getInstance().
		instance = this;
		inventoryManager = new SimpleInventoryManager();
		itemManager = new SimpleItemManager();
		// The gui manager needs this plugin to register its listener with Bukkit.
		guiManager = new GuiManager(this);
		parseManager = new SimpleParseManager();
		// The listener is registered only after every manager exists, since its handlers read the
		// gui manager.
		guiManager.registerListener();
		try {
			new Metrics(this).start();
		} catch(IOException e) {
			// A metrics failure is only logged, so enabling goes on and the internal JSON still
			// loads.
			System.out.println("Could not start metrics of Guis.");
		}
		
		//Load internal Json
		loadFromResourceStream("org/midevia/guiapi/resource/items.json", ParserType.JSON);
		// Items load before inventories, in that order; this keeps the item definitions available
		// if inventories refer to them.
		loadFromResourceStream("org/midevia/guiapi/resource/inventories.json", ParserType.JSON);
	}
	
	/*
	 * Close all Guis
	 */
	public void onDisable() {
		// Open guis are closed on disable so that no player keeps a gui whose handlers are gone.
		getGuiManager().closeAll();
	}
	
	/**
	 * Gets the instance.
	 * @return instance
	 */
	public static GuiApi getInstance() {
		return instance;
	}
	
	/**
	 * Gets the inventory manager
	 * @return inventory manager
	 */
	public SimpleInventoryManager getInventoryManager() {
		return inventoryManager;
	}
	
	/**
	 * Gets the item manager
	 * @return item manager
	 */
	public SimpleItemManager getItemManager() {
		return itemManager;
	}
	
	/**
	 * Gets the gui manager
	 * @return gui manager
	 */
	public GuiManager getGuiManager() {
		return guiManager;
	}
	
	/**
	 * Gets the parser manager
	 * @return parser manager
	 */
	public SimpleParseManager getParseManager() {
		return parseManager;
	}
	
	
	/*
	 * Load from packaged resources
	 */
	private void loadFromResourceStream(String path, ParserType type) {
		BufferedReader reader = null;
		try {
			//Load ressource data
			InputStream in = this.getClass().getClassLoader().getResourceAsStream(path);
			// If the resource is absent, in is null; the reader is built without any check.
			reader = new BufferedReader(new InputStreamReader(in));
			getParseManager().parse(reader, type);
		} finally {
			// The reader is closed in finally, so it is released even when parsing throws.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
