// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a player acting on an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public abstract class InventoryInteractEvent extends InventoryEvent {

	private final HumanEntity who;
	private boolean cancelled;

	public InventoryInteractEvent(HumanEntity who, Inventory inventory) {
		super(inventory);
		this.who = who;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		// Only records it; nothing reverts the action here.
		this.cancelled = cancel;
	}
}
