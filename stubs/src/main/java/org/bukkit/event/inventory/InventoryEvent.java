// Stand-in for the Minecraft server (Bukkit 1.12.2 API): an event on an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public abstract class InventoryEvent extends Event {

	private final Inventory inventory;

	public InventoryEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	/**
	 * Gets the upper inventory of the view, the one that is not the player's own.
	 */
	public Inventory getInventory() {
		return inventory;
	}
}
