package org.midevia.guiapi.interfaces;

/**
 * The default update does nothing, so implementors override it only when there is something to
 * refresh.
 */
public interface Updateable {
	
	/**
	 * This can be overridden to make some updates.
	 */
	default void update() {}
}
