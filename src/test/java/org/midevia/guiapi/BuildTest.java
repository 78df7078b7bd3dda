/*
 * Checks that definitions loaded from the example JSON files become builders, then Bukkit stacks
 * and inventories that keep the item id, that a builder wrapping an existing inventory rewrites it
 * in place, and that title and lore text edits work. Before each test the plug-in is freshly
 * enabled by PluginTest and load reads the example files.
 */
package org.midevia.guiapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;
import org.midevia.guiapi.inventory.SimpleInventoryBuilder;
import org.midevia.guiapi.item.SimpleItemBuilder;

public class BuildTest extends PluginTest {

	@Before
	public void load() {
		loadExample();
	}

	private static SimpleItemBuilder item(String id) throws SimpleManagerException {
		return GuiApi.getInstance().getItemManager().get(id).build();
	}

	/**
	 * A plain stack carries no id and gives an empty string, as the chest check shows.
	 */
	private static String id(ItemStack stack) {
		return new SimpleItemBuilder(stack).getId();
	}

	@Test
	public void storedItemsBuildStacksThatKeepTheirId() throws Exception {
		ItemStack border = item("border").build();
		assertEquals(Material.STAINED_GLASS_PANE, border.getType());
		assertEquals(7, border.getDurability());
		ItemStack shop = item("shop").build();
		assertEquals("\u00A7aShop", shop.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("\u00A77Opens the shop", "Price: #value"), shop.getItemMeta().getLore());
		assertEquals("shop", id(shop));
		assertEquals(1, shop.getItemMeta().getEnchants().size());
		assertEquals("", id(new ItemStack(Material.CHEST)));
	}

	@Test
	public void storedInventoryBuildsABukkitInventory() throws Exception {
		// The first build gives a SimpleInventoryBuilder and the second gives the Bukkit
		// inventory, so three lines make 27 slots.
		Inventory inventory = GuiApi.getInstance().getInventoryManager().get("shop").build().build();
		assertEquals(27, inventory.getSize());
		assertEquals("\u00A72Shop", inventory.getTitle());
		assertEquals("border", id(inventory.getItem(8)));
		assertEquals("diamond", id(inventory.getItem(13)));
		// Slot 12 is not named in the shop definition, so it stays empty.
		assertNull(inventory.getItem(12));
	}

	@Test
	public void wrappedInventoryIsRefilledInPlace() throws Exception {
		Inventory inventory = Bukkit.createInventory(null, 9, "Chest");
		inventory.setItem(2, item("shop").build());
		inventory.setItem(3, new ItemStack(Material.STONE));
		SimpleInventoryBuilder builder = new SimpleInventoryBuilder(inventory);
		// getItem finds the builder by the id its stack carries. Putting it in slot 5 and setting
		// slot 2 to null moves the shop item, while the stone without an id is left in slot 3.
		builder.setItem(5, builder.getItem("shop"));
		builder.setItem(2, null);
		assertSame(inventory, builder.build());
		assertNull(inventory.getItem(2));
		assertEquals("shop", id(inventory.getItem(5)));
		assertEquals(Material.STONE, inventory.getItem(3).getType());
		// After clear, the next build leaves the slot that held the shop item empty.
		builder.clear();
		builder.build();
		assertNull(inventory.getItem(5));
	}

	@Test
	public void textEditsChangeTitleAndLore() throws Exception {
		// Value keys ignore case: setValue("owner") replaces the value added as "Owner",
		// getValue("OWNER") reads it, and the int 3 reads back as text.
		SimpleItemBuilder shop = item("shop").addValue("Owner", "Steve").setValue("owner", "Alex").setValue("Stock", 3);
		assertEquals("Alex", shop.getValue("OWNER"));
		assertTrue(shop.hasValue("stock"));
		assertFalse(shop.hasValue("Colour"));
		// addLore with a key writes the line "Stock: 3", and getValue returns the text after the
		// key and colon.
		assertEquals("3", item("border").addLore("Stock", "Stock: 3").getValue("stock"));
		// fillValues fills #value placeholders in order, so the one in the second lore line
		// becomes 10.
		shop.fillValues("10", "20");
		assertEquals("Price: 10", shop.getLore().get(1));

		SimpleItemBuilder diamond = item("diamond").addLore("#arg and #arg", "#arg");
		// Each line that has #arg takes the next argument, and every #arg in that line takes the
		// same one. The title takes Gem, "#arg and #arg" becomes "one and one", and the last line
		// becomes "two".
		diamond.setTitle("#arg of %owner%").fillArguments("Gem", "one", "two");
		diamond.replace(new String[][] { { "OWNER", "Alex" } });
		assertEquals("Gem of Alex", diamond.getTitle());
		assertEquals(Arrays.asList("Price: #value", "one and one", "two"), diamond.getLore());
		// An unknown %x% stays as written, and a lone % without a closing one is left alone.
		assertEquals("Hi x!", diamond.replace("Hi %x%!", new String[0][]));
		assertEquals("50% off Alex", diamond.replace("50% off %owner%", new String[][] { { "owner", "Alex" } }));
	}
}
