/*
 * Maps slot numbers to item builders; one constructor starts empty, the other uses the given map.
 */
package org.midevia.guiapi;

import java.util.HashMap;

import org.midevia.guiapi.interfaces.Content;
import org.midevia.guiapi.item.SimpleItemBuilder;

public class PageContent extends Content<Integer, SimpleItemBuilder> {

	public PageContent() {
		super();
	}
	
	public PageContent(HashMap<Integer, SimpleItemBuilder> content) {
		super(content);
	}
}
