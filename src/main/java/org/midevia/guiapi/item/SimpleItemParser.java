/*
 * Abstract SimpleParser over T and SimpleItem that stores the SimpleItemManager given at
 * construction and returns it from getManager.
 */
package org.midevia.guiapi.item;

import org.midevia.guiapi.interfaces.Manageable;
import org.midevia.guiapi.parser.SimpleParser;

public abstract class SimpleItemParser<T> implements SimpleParser<T, SimpleItem>, Manageable<String, SimpleItem>{

	private final SimpleItemManager manager;
	
	public SimpleItemParser(SimpleItemManager manager) {
		this.manager = manager;
	}
	
	@Override
	public SimpleItemManager getManager(){
		return this.manager;
	}
}
