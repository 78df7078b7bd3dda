package org.midevia.guiapi.interfaces;

/**
 * A manager that loads elements and reports the interval at which its cache is loaded.
 */
public interface SimpleLoadManager<T> {

	/**
	 * Returns the cache load interval
	 * 
	 * @return The cache load interval
	 */
	public int getCacheLoadIntervall();

	/**
	 * This Method is used to load an element
	 * 
	 * @param element
	 */
	public void load(T element);
}
