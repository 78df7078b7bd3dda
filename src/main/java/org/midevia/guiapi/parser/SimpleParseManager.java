/*
 * Loads GUI definitions from a reader. If the top-level JSON object holds INVENTORIES, its entries
 * become inventories; otherwise, if it holds ITEMS, they become items. Each non-null result is
 * registered with the matching manager of the GuiApi instance. A document with both keys is read
 * only for inventories.
 */
package org.midevia.guiapi.parser;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.midevia.guiapi.GuiApi;
import org.midevia.guiapi.inventory.SimpleInventory;
import org.midevia.guiapi.item.SimpleItem;

public class SimpleParseManager implements Parserable {

	@Override
	public void parse(Reader reader, ParserType type) {
		// unknown file types are ignored
		if(type == null) return;
		switch (type) {
		case JSON:
			JSONParser parser = new JSONParser();
			try {
				// The root must be a JSON object; read and syntax errors are printed and the
				// document is dropped.
				JSONObject jsonObject = (JSONObject) parser.parse(reader);
				
				if(jsonObject.containsKey("INVENTORIES")){
					ArrayList<SimpleInventory> invs = new InventoryJsonParser(GuiApi.getInstance().getInventoryManager()).readAll(jsonObject);
					if(invs != null)
						for(SimpleInventory inv : invs)
							if(inv != null) GuiApi.getInstance().getInventoryManager().register(inv);
				}else if(jsonObject.containsKey("ITEMS")){
					ArrayList<SimpleItem> items = new ItemJsonParser(GuiApi.getInstance().getItemManager()).readAll(jsonObject);
					if(items != null)
						for(SimpleItem item : items)
							if(item != null) GuiApi.getInstance().getItemManager().register(item);
				}
				
			} catch (IOException | ParseException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
	
	
	
}
