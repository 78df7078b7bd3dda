package org.midevia.guiapi.interfaces;

import java.util.HashMap;

/**
 * Implementations return a map from a string key to the name of another page.
 */
public interface Links {

	/**
	 * Returns all links to other pages
	 * 
	 * @return the links
	 */
	public HashMap<String, String> getLinks();
}
