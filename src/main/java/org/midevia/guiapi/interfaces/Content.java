/*
 * Keeps values in a HashMap keyed by index; iterating it yields only the keys, and values are read
 * with get.
 */
package org.midevia.guiapi.interfaces;

import java.util.HashMap;
import java.util.Iterator;

public class Content<A, T> implements Iterable<A> {

	private HashMap<A, T> content;

	public Content() {
		this.content = new HashMap<A, T>();
	}

	public Content(HashMap<A, T> content) {
		// The given map is kept, not copied, so changes through either reference show in both.
		this.content = content;
	}

	@Override
	public Iterator<A> iterator() {
		return this.content.keySet().iterator();
	}

	public void put(A index, T item) {
		this.content.put(index, item);
	}

	public void remove(A index) {
		this.content.remove(index);
	}

	public T get(A index) {
		return this.content.get(index);
	}

	public boolean contains(A index) {
		return this.content.containsKey(index);
	}
}
