/*
 * Checks how the parse manager chooses and reads input: only existing files ending in .json are
 * read, and entries missing a required field are reported on the console and skipped while the
 * rest register. It also checks that an inventory's slots are merged with those it inherits.
 * console captures System.out for one action so a test can look for the name of the missing field.
 */
package org.midevia.guiapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.midevia.guiapi.inventory.SimpleInventoryManager;
import org.midevia.guiapi.item.SimpleItemManager;

public class ParseTest extends PluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs the action and returns what it printed on the console.
	 */
	private static String console(Runnable action) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes every println reach the buffer before it is read.
		System.setOut(new PrintStream(printed, true));
		try {
			action.run();
		} finally {
			// Restored in finally so that output after an action that throws still reaches the
			// real console.
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void goodItemsRegisterAndBadEntriesAreReportedAndSkipped() throws Exception {
		String json = "{'ITEMS': [{'id': 'nolore', 'title': 'a', 'enchantEffect': false, 'type': 1, 'data': 0},"
				+ "{'id': 'good', 'title': 'b', 'lore': [], 'enchantEffect': false, 'type': 1, 'data': 0}]}";
		// The same JSON under two names shows that the file's extension, not its content, decides
		// whether it is read.
		for (String name : new String[] { "items.json", "items.txt" })
			try (FileWriter writer = new FileWriter(folder.newFile(name))) {
				writer.write(json.replace('\'', '"'));
			}
		SimpleItemManager items = GuiApi.getInstance().getItemManager();

		// A .txt file, a missing file, a folder named like a JSON file and a reader tagged yml
		// each register nothing.
		GuiApi.getInstance().getParseManager().parse(new File(folder.getRoot(), "items.txt"));
		GuiApi.getInstance().getParseManager().parse(new File(folder.getRoot(), "missing.json"));
		GuiApi.getInstance().getParseManager().parse(folder.newFolder("menu.json"));
		GuiApi.getInstance().getParseManager().parse(new StringReader(json), "yml");
		assertEquals(0, items.size());

		String printed = console(() -> GuiApi.getInstance().getParseManager().parse(new File(folder.getRoot(), "items.json")));
		// The entry without lore is reported as LORE. Passing printed as the message shows the
		// captured output if the check fails.
		assertTrue(printed, printed.contains("LORE"));
		assertTrue(items.contains("good"));
		assertFalse(items.contains("nolore"));
	}

	@Test
	public void inventoriesMergeInheritedSlotsAndSkipBadEntries() throws Exception {
		loadExample();
		SimpleInventoryManager inventories = GuiApi.getInstance().getInventoryManager();
		HashMap<Integer, String> slots = new HashMap<Integer, String>();
		slots.put(0, "border");
		slots.put(8, "border");
		slots.put(13, "diamond");
		slots.put(14, "diamond");
		assertEquals(slots, inventories.get("shop").getItems());
		// The parser turns the title's & colour codes into § codes.
		assertEquals("\u00A72Shop", inventories.get("shop").getSpine().getTitle());

		// The first entry lacks lines, so it is reported as LINES and skipped, while the second
		// still registers with its key "2" read as slot 2.
		String printed = console(() -> parse("{'INVENTORIES': [{'id': 'bad', 'title': 'x', 'items': {}},"
				+ "{'id': 'ok', 'title': 'y', 'lines': 1, 'items': {'2': 'shop'}}]}"));
		assertTrue(printed, printed.contains("LINES"));
		assertFalse(inventories.contains("bad"));
		assertEquals("shop", inventories.get("ok").getItems().get(2));
	}
}
