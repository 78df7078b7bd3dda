/*
 * Checked, message-only exception; callers of GuiManager.get catch it.
 */
package org.midevia.guiapi;

public class SimpleManagerException extends Exception {

	private static final long serialVersionUID = -3593742026571958924L;

	public SimpleManagerException(String message) {
		super(message);
	}
}
