/*
 * Abstract SimpleParser over T and SimpleInventory that stores the SimpleInventoryManager given at
 * construction and returns it from getManager.
 */
package org.midevia.guiapi.inventory;

import org.midevia.guiapi.interfaces.Manageable;
import org.midevia.guiapi.parser.SimpleParser;

public abstract class SimpleInventoryParser<T> implements SimpleParser<T, SimpleInventory>, Manageable<String, SimpleInventory>{

	private final SimpleInventoryManager manager;
	
	public SimpleInventoryParser(SimpleInventoryManager manager) {
		this.manager = manager;
	}
	
	@Override
	public SimpleInventoryManager getManager(){
		return this.manager;
	}
}
