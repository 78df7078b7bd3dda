/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package org.midevia.guiapi;

public class SimpleReaderException extends Exception {

	/** serial id */
	private static final long serialVersionUID = 4255534530109072484L;

	/**
	 * Basic Exception.
	 */
	public SimpleReaderException(String message) {
		super(message);
	}
}
