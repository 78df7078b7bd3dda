// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a click on a slot of an open inventory view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private final int rawSlot;
	private final ItemStack current, cursor;
	private final ClickType click;
	private final InventoryAction action;

	/**
	 * Raw slots below the size of the inventory are its own; the player's inventory follows them.
	 */
	public InventoryClickEvent(HumanEntity who, Inventory inventory, int rawSlot, ItemStack current, ItemStack cursor,
			ClickType click, InventoryAction action) {
		super(who, inventory);
		this.rawSlot = rawSlot;
		this.current = current;
		this.cursor = cursor;
		this.click = click;
		this.action = action;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public ClickType getClick() {
		return click;
	}

	public InventoryAction getAction() {
		return action;
	}
}
