// Stand-in for the Minecraft server (Bukkit 1.12.2 API): an item dragged over several slots of a view.
package org.bukkit.event.inventory;

import java.util.Set;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryInteractEvent {

	private final Set<Integer> rawSlots;

	public InventoryDragEvent(HumanEntity who, Inventory inventory, Set<Integer> rawSlots) {
		super(who, inventory);
		this.rawSlots = rawSlots;
	}

	public Set<Integer> getRawSlots() {
		return rawSlots;
	}
}
