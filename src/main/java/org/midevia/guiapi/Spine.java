package org.midevia.guiapi;

import org.bukkit.inventory.Inventory;

/**
 * The title and the number of nine-slot lines of a page's inventory.
 */
public class Spine {

	private final String title;
	private final int lines;

	public Spine(String title, int lines) {
		this.title = title;
		this.lines = lines;
	}

	public String getTitle() {
		return this.title;
	}

	public int getLines() {
		return this.lines;
	}

	/**
	 * Checks if an inventory has this spine's size (lines * 9) and title.
	 * @param inventory to check (can be null)
	 * @return true if equal, false for null
	 */
	public boolean equal(Inventory inventory) {
		if(inventory == null)
			return false;
		// Title match is exact, colour codes included; e.g. 3 lines only match a 27-slot
		// inventory.
		return inventory.getSize() == this.lines * 9 && this.title.equals(inventory.getTitle());
	}
}
