// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a chest inventory with a size and a title.
package org.bukkit.inventory;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	/**
	 * Stores a copy of the item, as the server does; null or air empties the slot.
	 */
	public void setItem(int index, ItemStack item) {
		items[index] = (item == null || item.getType() == org.bukkit.Material.AIR) ? null : new ItemStack(item);
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
