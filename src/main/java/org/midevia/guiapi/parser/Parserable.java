/*
 * The String and File overloads resolve a ParserType from a name and delegate to parse(Reader,
 * ParserType), which implementers supply.
 */
package org.midevia.guiapi.parser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public interface Parserable {

	public void parse(Reader reader, ParserType type);
	
	public default void parse(Reader reader, String type){
		parse(reader, ParserType.getReader(type));
	}
	
	public default void parse(File file){
		// Missing files and directories are skipped without any message.
		if(!file.exists()) return;
		if(file.isDirectory()) return;
		try (Reader reader = new FileReader(file)) {
			parse(reader, ParserType.getReader(file.getName()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
