package org.midevia.guiapi.interfaces;

/**
 * Objects with an ID of type T, used as the key when a manager registers them.
 */
public interface Idable<T> {

	/**
	 * Returns the ID of an Object
	 * 
	 * @return the ID
	 */
	public T getId();
}
