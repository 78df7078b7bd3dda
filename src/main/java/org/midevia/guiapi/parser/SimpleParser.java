/*
 * Contract for turning input into Idable results: read converts one element, readAll a whole
 * collection.
 */
package org.midevia.guiapi.parser;

import java.util.ArrayList;

import org.midevia.guiapi.SimpleReaderException;
import org.midevia.guiapi.interfaces.Idable;

public interface SimpleParser<I,O extends Idable<String>> {
	
	public O read(I input) throws SimpleReaderException;
	
	public ArrayList<O> readAll(I input) throws SimpleReaderException;
	
}
