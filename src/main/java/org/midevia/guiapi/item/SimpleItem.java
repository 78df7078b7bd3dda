/*
 * Holds one item definition under a string id, and build turns it into a new SimpleItemBuilder
 * through which titles, lore and values are edited and stacks are made. The fields are set once in
 * the constructor and only read afterwards.
 */
package org.midevia.guiapi.item;

import java.util.ArrayList;

import org.midevia.guiapi.interfaces.Builder;
import org.midevia.guiapi.interfaces.Idable;

/**
 * A stored item definition: title, lore, type id, data and whether it shows the enchant effect.
 */
public class SimpleItem implements Idable<String>, Builder<SimpleItemBuilder> {

	private final String id, title;
	private final ArrayList<String> lore;
	private final boolean enchantEffect;
	private final int type;
	private final short data;

	public SimpleItem(String id, String title, ArrayList<String> lore, boolean enchantEffect, int type,
			short data) {
		this.id = id;
		this.title = title;
		// The list is stored as given, not copied, so getLore hands out this same list and changes
		// to it show here.
		this.lore = lore;
		this.enchantEffect = enchantEffect;
		this.type = type;
		this.data = data;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public SimpleItemBuilder build() {
		return new SimpleItemBuilder(this);
	}

	public String getTitle() {
		return this.title;
	}

	public ArrayList<String> getLore() {
		return this.lore;
	}

	public boolean hasEnchantEffect() {
		return this.enchantEffect;
	}

	public int getType() {
		return this.type;
	}

	public short getData() {
		return this.data;
	}
}
