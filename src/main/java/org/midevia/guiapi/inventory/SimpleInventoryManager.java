/*
 * A SimpleManager registry of SimpleInventory objects keyed by String id.
 */
package org.midevia.guiapi.inventory;

import org.midevia.guiapi.interfaces.SimpleManager;

public class SimpleInventoryManager extends SimpleManager<String, SimpleInventory>{
	
}
