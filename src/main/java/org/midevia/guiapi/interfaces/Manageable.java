package org.midevia.guiapi.interfaces;

/**
 * Gives access to the manager that holds every object of this type, keyed by its ID.
 */
public interface Manageable<M, T extends Idable<M>> {

	/**
	 * Returns the Manager with all Objects of a special type
	 * 
	 * @return the manager
	 */
	public SimpleManager<M, T> getManager();
}
