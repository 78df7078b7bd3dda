/*
 * Forwards Bukkit inventory events to the Gui registered under the acting player's UUID in the
 * plugin's GuiManager. Each handler looks the Gui up, ignores the event when the lookup throws
 * SimpleManagerException, and otherwise passes the event to the matching Gui method. Except for
 * close, the event's inventory must equal the Gui's current inventory; if it does not, the Gui is
 * unregistered and the event is not forwarded. Handlers reach the manager through
 * GuiApi.getInstance(), which onEnable sets before registering this listener.
 */
package org.midevia.guiapi;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.midevia.guiapi.gui.Gui;

public class GuiPoolListener implements Listener {
	
	/**
	 * Forward inventory click event to gui.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Starts as null, but past the catch it always holds the looked-up Gui because the catch
		// returns.
		Gui gui = null;
		try {
			gui = GuiApi.getInstance().getGuiManager().get(e.getWhoClicked().getUniqueId());
		} catch (SimpleManagerException ex) {
			// A failed lookup means this player has no managed Gui, so the event is left to other
			// listeners unchanged.
			return;
		}
		
		// equal is false when the Gui has no inventory yet, so such a Gui is also unregistered
		// here.
		if(!gui.equal(e.getInventory())) {
			GuiApi.getInstance().getGuiManager().unregister(e.getWhoClicked().getUniqueId());
			return;
		} else {
			gui.inventoryClickEvent(e);
		}
	}
	
	/**
	 * Forward inventory creative event to gui.
	 */
	@EventHandler
	public void onInventoryCreative(InventoryCreativeEvent e) {
		Gui gui = null;
		try {
			gui = GuiApi.getInstance().getGuiManager().get(e.getWhoClicked().getUniqueId());
		} catch (SimpleManagerException ex) {
			return;
		}
		
		if(!gui.equal(e.getInventory())) {
			GuiApi.getInstance().getGuiManager().unregister(e.getWhoClicked().getUniqueId());
			return;
		} else {
			gui.inventoryCreativeEvent(e);
		}
	}
	
	/**
	 * Forward inventory drag event to gui.
	 */
	@EventHandler
	public void onInventoryDrag(InventoryDragEvent e) {
		Gui gui = null;
		try {
			gui = GuiApi.getInstance().getGuiManager().get(e.getWhoClicked().getUniqueId());
		} catch (SimpleManagerException ex) {
			return;
		}
		
		if(!gui.equal(e.getInventory())) {
			GuiApi.getInstance().getGuiManager().unregister(e.getWhoClicked().getUniqueId());
			return;
		} else {
			gui.inventoryDragEvent(e);
		}
	}
	
	/**
	 * Forward inventory interact event to gui.
	 */
	@EventHandler
	public void onInventoryInteract(InventoryInteractEvent e) {
		Gui gui = null;
		try {
			gui = GuiApi.getInstance().getGuiManager().get(e.getWhoClicked().getUniqueId());
		} catch (SimpleManagerException ex) {
			return;
		}
		
		if(!gui.equal(e.getInventory())) {
			GuiApi.getInstance().getGuiManager().unregister(e.getWhoClicked().getUniqueId());
			return;
		} else {
			gui.inventoryInteractEvent(e);
		}
	}
	
	/**
	 * Forward inventory open event to gui.
	 */
	@EventHandler
	public void onInventoryOpen(InventoryOpenEvent e) {
		Gui gui = null;
		try {
			// Open and close events expose the viewer through getPlayer, not getWhoClicked.
			gui = GuiApi.getInstance().getGuiManager().get(e.getPlayer().getUniqueId());
		} catch (SimpleManagerException ex) {
			return;
		}
		
		if(!gui.equal(e.getInventory())) {
			GuiApi.getInstance().getGuiManager().unregister(e.getPlayer().getUniqueId());
			return;
		} else {
			gui.inventoryOpenEvent(e);
		}
	}
	
	/**
	 * Forward inventory close event to gui.
	 */
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		Gui gui = null;
		try {
			gui = GuiApi.getInstance().getGuiManager().get(e.getPlayer().getUniqueId());
		} catch (SimpleManagerException ex) {
			return;
		}
		
		// No inventory match is checked here, so a registered Gui always receives its close event.
		gui.inventoryCloseEvent(e);
	}
}
