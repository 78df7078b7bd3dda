package org.midevia.guiapi.interfaces;

import org.midevia.guiapi.item.SimpleItemBuilder;

/**
 * Called with the item to change and a click count.
 */
public interface ItemUpdater {

	public void update(SimpleItemBuilder item, int clicks);
}
