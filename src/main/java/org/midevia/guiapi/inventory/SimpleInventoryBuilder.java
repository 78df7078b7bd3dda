/*
 * Holds a slot-to-SimpleItemBuilder map and writes it into a Bukkit Inventory on build. The map is
 * read either from an existing Inventory's stacks or from a SimpleInventory whose item ids are
 * resolved in the item manager.
 */
package org.midevia.guiapi.inventory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.midevia.guiapi.GuiApi;
import org.midevia.guiapi.SimpleManagerException;
import org.midevia.guiapi.Spine;
import org.midevia.guiapi.interfaces.SimpleBuilder;
import org.midevia.guiapi.item.SimpleItemBuilder;

public class SimpleInventoryBuilder extends SimpleBuilder<SimpleInventory, Inventory> {

	private HashMap<Integer, SimpleItemBuilder> items;
	private final Spine spine;
	private Inventory inventory;

	public SimpleInventoryBuilder(Inventory input) {
		super(input);
		this.items = new HashMap<Integer, SimpleItemBuilder>();
		// Rows are nine slots wide, so a 27-slot inventory gives 3 lines.
		this.spine = new Spine(input.getTitle(), input.getSize() / 9);

		this.inventory = input;
		for (int slot = 0; slot < input.getSize(); slot++) {
			ItemStack itemstack = input.getItem(slot);
			// Empty and air slots get no entry.
			if (itemstack == null || itemstack.getType() == Material.AIR)
				continue;
			this.items.put(slot, new SimpleItemBuilder(itemstack));
		}
	}

	public SimpleInventoryBuilder(SimpleInventory input) {
		super(input);
		this.items = new HashMap<Integer, SimpleItemBuilder>();
		this.spine = input.getSpine();

		for (int slot : input.getItems().keySet()) {
			try {
				// An id missing from the item manager is printed and its slot left out, so
				// construction still finishes.
				this.items.put(slot, GuiApi.getInstance().getItemManager().get(input.getItems().get(slot)).build());
			} catch (SimpleManagerException e) {
				e.printStackTrace();
			}
		}
	}

	public SimpleItemBuilder getItem(String id) {
		for (int slot : items.keySet()) {
			SimpleItemBuilder item = items.get(slot);
			// Returns the first case-insensitive id match in map order, or null.
			if (item.getId().equalsIgnoreCase(id))
				return item;
		}
		return null;
	}

	public void setItem(int slot, SimpleItemBuilder item) {
		if (item != null) {
			this.items.put(slot, item);
		} else {
			this.items.remove(slot);
		}
	}

	public void clear() {
		this.items = new HashMap<Integer, SimpleItemBuilder>();
	}

	public Spine getSpine() {
		return this.spine;
	}

	public HashMap<Integer, SimpleItemBuilder> getContent() {
		return this.items;
	}

	@Override
	public Inventory build() {
		Inventory inv;

		// Later builds reuse the inventory made by the first; clearing it first empties slots
		// removed from the map since the last build.
		inv = (this.inventory != null) ? this.inventory
				: Bukkit.createInventory(null, this.spine.getLines() * 9, this.spine.getTitle());
		inv.clear();

		for (int slot : this.items.keySet()) {
			inv.setItem(slot, items.get(slot).build());
		}
		this.inventory = inv;
		return inv;
	}
}
