package org.midevia.guiapi.parser;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.json.simple.JSONObject;
import org.midevia.guiapi.SimpleReaderException;
import org.midevia.guiapi.inventory.SimpleInventory;
import org.midevia.guiapi.inventory.SimpleInventoryManager;
import org.midevia.guiapi.inventory.SimpleInventoryParser;

/**
 * Reads inventory definitions from a JSON object whose "INVENTORIES" array holds one object per
 * inventory.
 */
public class InventoryJsonParser extends SimpleInventoryParser<JSONObject> {

	public InventoryJsonParser(SimpleInventoryManager manager) {
		super(manager);
	}

	@Override
	public SimpleInventory read(JSONObject input) throws SimpleReaderException {

		String id = (String) input.get("id");
		// The message is the missing key, e.g. LINES, which the parse manager prints before
		// skipping the entry.
		if(id == null) throw new SimpleReaderException("ID");
		String title = (String) input.get("title");
		if(title == null) throw new SimpleReaderException("TITLE");
		// json-simple reads whole numbers as Long, so a "lines" given as "3" or 3.0 fails this
		// cast.
		Long lines = (Long) input.get("lines");
		if(lines == null) throw new SimpleReaderException("LINES");
		JSONObject slots = (JSONObject) input.get("items");
		if(slots == null) throw new SimpleReaderException("ITEMS");
		// "inherit" is optional: the id of the inventory whose slots this one takes over.
		String inherit = (String) input.get("inherit");

		// The keys are slot numbers, e.g. {"0": "back", "13": "shop"}.
		HashMap<Integer, String> items = new HashMap<Integer, String>();
		// A key that isn't a whole number throws NumberFormatException.
		for(Object slot : slots.keySet())
			items.put(Integer.valueOf((String) slot), (String) slots.get(slot));

		// & codes become § codes, e.g. "&2Shop" gives "§2Shop".
		return new SimpleInventory(id, items, ChatColor.translateAlternateColorCodes('&', title), inherit, lines.intValue());
	}

	@Override
	public ArrayList<SimpleInventory> readAll(JSONObject input) {
		return ItemJsonParser.readAll(input, "INVENTORIES", this);
	}
}
