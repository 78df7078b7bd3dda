package org.midevia.guiapi.interfaces;

import org.midevia.guiapi.item.SimpleItemBuilder;

/**
 * Called with the item to change and the slot it stands in.
 */
public interface ItemUpdater {

	public void update(SimpleItemBuilder item, int slot);
}
