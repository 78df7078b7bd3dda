// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a human that can have one inventory open.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class HumanEntity implements InventoryHolder {

	private final UUID uniqueId = UUID.randomUUID();
	private Inventory openInventory;

	public UUID getUniqueId() {
		return uniqueId;
	}

	/**
	 * Gets the inventory shown to this human, or null when none is open.
	 */
	public Inventory getOpenInventory() {
		// Null when none is open; Bukkit returns a view, never null.
		return openInventory;
	}

	/**
	 * Closes the inventory open before, then opens this one, firing both events.
	 */
	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
		Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(this, inventory));
	}

	public void closeInventory() {
		if (openInventory == null)
			return;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
		openInventory = null;
	}
}
