package org.midevia.guiapi.gui;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.midevia.guiapi.GuiPoolListener;
import org.midevia.guiapi.SimpleManagerException;
import org.midevia.guiapi.interfaces.SimpleManager;

public class GuiManager extends SimpleManager<UUID, Gui> {
	
	/** GuiPoolListener -> Listener to listen for player events to update the gui*/
	public GuiPoolListener listener;
	
	/** Bukkit plugin reference. */
	public Plugin plugin;

	/**
	 * The pool is responsible for managing ALL GUIs
	 */
	public GuiManager(Plugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Register the listener in the pool
	 */
	public void registerListener() {
		// The listener is kept in a public field as well as being registered.
		Bukkit.getPluginManager().registerEvents(this.listener = new GuiPoolListener(), this.plugin);
	}
	
	/**
	 * Closes all Guis.
	 */
	public void closeAll() {
		// This loops over a copy of the ids, since close() unregisters each one.
		ArrayList<UUID> ids = new ArrayList<UUID>();
		for(UUID id : this) ids.add(id);
		for(UUID id : ids) {
			try {
				Gui gui = this.get(id);
				
				//Close gui
				gui.close();
				
			} catch(SimpleManagerException e) {
				// An id that cannot be resolved is skipped so the remaining guis still close.
				continue;
			}
		}
	}
}
