/*
 * Declares page callbacks for click, drag and close events, each an empty default, so an
 * implementer overrides only the ones it needs.
 */
package org.midevia.guiapi.interfaces;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.midevia.guiapi.item.SimpleItemBuilder;

public interface PageListener {

	default void onGuiClick(InventoryClickEvent e) {}

	/**
	 * Overloads onGuiClick with an extra SimpleItemBuilder argument; the two overloads are
	 * separate methods, so overriding one does not route calls to the other.
	 */
	default void onGuiClick(InventoryClickEvent e, SimpleItemBuilder item) {}

	default void onGuiInsert(InventoryClickEvent e, ItemStack item) {}

	default void onGuiExchange(InventoryClickEvent e, ItemStack invItem, ItemStack playerItem) {}

	default void onPlayerDrag(InventoryDragEvent e) {}

	default void onPlayerClick(InventoryClickEvent e, ItemStack item) {}

	default void onPlayerInsert(InventoryClickEvent e, ItemStack item) {}

	default void onPlayerExchange(InventoryClickEvent e, ItemStack invItem, ItemStack playerItem) {}

	default void onGuiDrag(InventoryDragEvent e) {}

	default void onDragBoth(InventoryDragEvent event) {}

	default void onClose(InventoryCloseEvent e) {}
}
