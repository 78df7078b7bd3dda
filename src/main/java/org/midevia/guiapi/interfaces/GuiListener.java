/*
 * Declares one callback per inventory event kind (open, interact, drag, creative, close and
 * click), each with an empty default body, so an implementer overrides only the events it wants.
 */
package org.midevia.guiapi.interfaces;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;

public interface GuiListener {

	default void inventoryOpenEvent(InventoryOpenEvent e) {
	}

	default void inventoryInteractEvent(InventoryInteractEvent e) {
	}

	default void inventoryDragEvent(InventoryDragEvent e) {
	}

	default void inventoryCreativeEvent(InventoryCreativeEvent e) {
	}

	default void inventoryCloseEvent(InventoryCloseEvent e) {
	}

	default void inventoryClickEvent(InventoryClickEvent e) {
	}
}
