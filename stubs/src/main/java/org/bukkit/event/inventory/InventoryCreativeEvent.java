// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a creative-mode player setting an item in a slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryCreativeEvent extends InventoryClickEvent {

	public InventoryCreativeEvent(HumanEntity who, Inventory inventory, int rawSlot, ItemStack item) {
		super(who, inventory, rawSlot, null, item, ClickType.CREATIVE, InventoryAction.PLACE_ALL);
	}
}
