/*
 * Maps string ids to Page objects through Content, starting empty or from a map.
 */
package org.midevia.guiapi;

import java.util.HashMap;

import org.midevia.guiapi.interfaces.Content;
import org.midevia.guiapi.pages.Page;

public class Pages extends Content<String, Page> {

	public Pages() {
		super();
	}
	
	public Pages(HashMap<String, Page> content) {
		super(content);
	}
}
