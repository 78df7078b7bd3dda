/*
 * Turns JSON objects into SimpleItem instances: read pulls each required field from one object and
 * throws a SimpleReaderException naming the first one missing. The static readAll applies any
 * SimpleParser to every object in a named array. It is generic and package-visible, so other JSON
 * parsers in this package can reuse it with their own key.
 */
package org.midevia.guiapi.parser;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.midevia.guiapi.SimpleReaderException;
import org.midevia.guiapi.interfaces.Idable;
import org.midevia.guiapi.item.SimpleItem;
import org.midevia.guiapi.item.SimpleItemManager;
import org.midevia.guiapi.item.SimpleItemParser;

public class ItemJsonParser extends SimpleItemParser<JSONObject> {

	public ItemJsonParser(SimpleItemManager manager) {
		super(manager);
	}
	
	@Override
	public SimpleItem read(JSONObject input) throws SimpleReaderException{
		
		String id = (String) input.get("id");
		if(id == null) throw new SimpleReaderException("ID");
		String title = (String) input.get("title");
		if(title == null) throw new SimpleReaderException("TITLE");
		Boolean enchantEffect = (Boolean) input.get("enchantEffect");
		if(enchantEffect == null) throw new SimpleReaderException("ENCHAT-EFFECT");
		// json-simple gives whole numbers as Long, so type and data are read as Long and narrowed
		// only when the item is built.
		Long type = (Long) input.get("type");
		if(type == null) throw new SimpleReaderException("TYPE");
		Long data = (Long) input.get("data");
		if(data == null) throw new SimpleReaderException("DATA");
		
		// The cast holds because json-simple's JSONArray is an ArrayList.
		ArrayList<String> lines = (ArrayList<String>) input.get("lore");
		if(lines == null) throw new SimpleReaderException("LORE");
		
		// Each line and the title get '&' color codes translated.
		ArrayList<String> lore = new ArrayList<String>();
		for(String line : lines)
			lore.add(ChatColor.translateAlternateColorCodes('&', line));
		
		// data is narrowed to short, so a value outside that range wraps: 40000 becomes -25536.
		return new SimpleItem(id, ChatColor.translateAlternateColorCodes('&', title), lore, enchantEffect, type.intValue(), data.shortValue());
	}

	@Override
	public ArrayList<SimpleItem> readAll(JSONObject input) {
		// ITEMS is the same key SimpleParseManager checks before sending a document here.
		return readAll(input, "ITEMS", this);
	}

	/**
	 * Reads each object of the array under the key with the parser. A bad entry is reported on the
	 * console and skipped; a missing array is reported and gives null.
	 */
	static <O extends Idable<String>> ArrayList<O> readAll(JSONObject input, String key, SimpleParser<JSONObject, O> parser) {
		ArrayList<O> elements = new ArrayList<O>();
		JSONArray array = (JSONArray)input.get(key); 
		if(array == null){
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "An Error occurred while reading a file. " + key + " WAS NOT FOUND.");
			// A missing array gives null rather than an empty list, so callers null-check the
			// result.
			return null;
		}
		
		for(Object object : array)
			try{
				elements.add(parser.read((JSONObject) object));
			}catch(SimpleReaderException e){
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "An Error occurred while reading a file. Please check: " + e.getMessage() + " in object:" + ((JSONObject) object).toJSONString()); 
			}
		return elements;
	}

}
