/*
 * A SimpleManager registry of SimpleItem objects keyed by String id.
 */
package org.midevia.guiapi.item;

import org.midevia.guiapi.interfaces.SimpleManager;

public class SimpleItemManager extends SimpleManager<String, SimpleItem>{
	
}
