/*
 * Describes an inventory as a slot-to-item-id map, a Spine of title and lines, and an optional
 * parent id; getItems merges in the parent's slots and build wraps the result in a
 * SimpleInventoryBuilder.
 */
package org.midevia.guiapi.inventory;

import java.util.HashMap;

import org.midevia.guiapi.GuiApi;
import org.midevia.guiapi.SimpleManagerException;
import org.midevia.guiapi.Spine;
import org.midevia.guiapi.interfaces.Builder;
import org.midevia.guiapi.interfaces.Idable;

public class SimpleInventory implements Idable<String>, Builder<SimpleInventoryBuilder> {

	private final String id, inherit;
	private final HashMap<Integer, String> items;
	private final Spine spine;
	private HashMap<Integer, String> itemsIncludeInherit;

	public SimpleInventory(String id, HashMap<Integer, String> items, String title, String inherit,
			int lines) {
		this.id = id;
		this.items = items;
		this.inherit = inherit;
		this.spine = new Spine(title, lines);
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public SimpleInventoryBuilder build() {
		return new SimpleInventoryBuilder(this);
	}

	/**
	 * Parent entries go in first, so own ones win a shared slot: parent {0:a,1:b} with own {1:c}
	 * gives {0:a,1:c}. An unregistered parent leaves own items only, and the first result is
	 * cached for later calls.
	 */
	public HashMap<Integer, String> getItems() {
		if(this.itemsIncludeInherit != null)
			return this.itemsIncludeInherit;
		if(this.inherit == null)
			return this.itemsIncludeInherit = this.items;
		SimpleInventory inheritInventory;
		try {
			inheritInventory = GuiApi.getInstance().getInventoryManager().get(this.inherit);
		} catch (SimpleManagerException e) {
			return this.itemsIncludeInherit = this.items;
		}
		HashMap<Integer, String> merged = new HashMap<Integer, String>();
		merged.putAll(inheritInventory.getItems());
		merged.putAll(this.items);
		this.itemsIncludeInherit = merged;
		return merged;
	}

	public String getInherit() {
		return this.inherit;
	}

	public Spine getSpine() {
		return this.spine;
	}
}
