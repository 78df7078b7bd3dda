/*
 * Maps file names to formats by suffix; getReader gives the first matching constant, or null when
 * none matches.
 */
package org.midevia.guiapi.parser;

public enum ParserType {
	
	JSON(".json")
	;
	
	private final String shortName;
	
	ParserType(String shortName){
		this.shortName = shortName;
	}

	public static ParserType getReader(String name) {
		for(ParserType type : values())
			if(name.endsWith(type.getShortName()))
				return type;
		return null;
	}
	
	public String getShortName(){
		return shortName;
	}
	
}
