package org.midevia.guiapi.interfaces;

import java.util.HashMap;
import java.util.Iterator;

import org.midevia.guiapi.SimpleManagerException;

/**
 * Keys elements by their own ID; iteration yields the IDs in no guaranteed order.
 */
public class SimpleManager<M, T extends Idable<M>> implements Iterable<M> {

	private HashMap<M, T> elements;

	public SimpleManager() {
		this.elements = new HashMap<M, T>();
	}

	/**
	 * Register a new Element
	 * 
	 * @param element
	 */
	public void register(T element) {
		// A second element with an equal ID replaces the first without warning.
		this.elements.put(element.getId(), element);
	}

	/**
	 * Unregister an Element
	 * 
	 * @param id
	 */
	public void unregister(M id) {
		this.elements.remove(id);
	}

	/**
	 * Returns the amount of registered Elements
	 * 
	 * @return the amount of Elements
	 */
	public int size() {
		return this.elements.size();
	}

	/**
	 * Returns the Element
	 * 
	 * @param id
	 * @return the registered Element
	 * @throws SimpleManagerException
	 */
	public T get(M id) throws SimpleManagerException {
		// A missing ID is reported by an exception rather than by returning null.
		T e = this.elements.get(id);
		if(e == null) {
			throw new SimpleManagerException("The ID '" + id + "' is not registered.");
		}
		return e;
	}

	public boolean contains(M id) {
		return this.elements.containsKey(id);
	}

	@Override
	public Iterator<M> iterator() {
		return this.elements.keySet().iterator();
	}
}
