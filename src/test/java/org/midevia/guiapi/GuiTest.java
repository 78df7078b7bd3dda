/*
 * Drives guis through server events: pages with matching or different spines, clicks and drags in
 * the top inventory and in the player's own slots, link items that open registered pages, closing,
 * and item updaters. Each test opens a RecordingPage root with three lines and the shop item in
 * slot 13, then compares the callbacks it logged, and whether events were cancelled, with the
 * expected sequence.
 */
package org.midevia.guiapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.gui.GuiManager;
import org.midevia.guiapi.gui.Guis;
import org.midevia.guiapi.item.SimpleItemBuilder;
import org.midevia.guiapi.pages.Page;
import org.midevia.guiapi.pages.SimplePage;

public class GuiTest extends PluginTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own player.
	 */
	private final Player player = new Player();

	/**
	 * Opens a gui for the player with a recording root page of three lines holding the shop item in slot 13.
	 */
	private RecordingPage openRoot() throws SimpleManagerException {
		return openRoot(player);
	}

	/**
	 * Loads the example definitions first so that the id shop resolves. The static form lets a
	 * test open guis for several players.
	 */
	private static RecordingPage openRoot(Player player) throws SimpleManagerException {
		loadExample();
		Gui gui = new Gui(player);
		RecordingPage root = new RecordingPage(gui, new Spine("Root", 3));
		root.setItem(13, GuiApi.getInstance().getItemManager().get("shop").build());
		gui.setRoot(root);
		assertTrue(gui.open());
		return root;
	}

	private static GuiManager guis() {
		return GuiApi.getInstance().getGuiManager();
	}

	/**
	 * Reads the id of the stack in a slot of whatever inventory the player has open at that
	 * moment.
	 */
	private String idIn(int slot) {
		return new SimpleItemBuilder(player.getOpenInventory().getItem(slot)).getId();
	}

	@Test
	public void pageWithTheSameSpineRefillsTheOpenInventory() throws Exception {
		Page root = openRoot();
		Inventory first = player.getOpenInventory();
		assertEquals("Root", first.getTitle());
		assertEquals("shop", idIn(13));

		// An equal spine (same title, same line count) reuses the open inventory and refills it,
		// which clears the old shop item from slot 13.
		Page same = new SimplePage(root, new Spine("Root", 3));
		same.setItem(4, GuiApi.getInstance().getItemManager().get("diamond").build());
		same.open();
		assertSame(first, player.getOpenInventory());
		assertEquals(null, first.getItem(13));
		assertEquals("diamond", idIn(4));

		// Two lines against three gives 18 slots against 27, so the sizes differ and a new
		// inventory opens, as it also does for a different title.
		new SimplePage(root, new Spine("Root", 2)).open();
		assertEquals(18, player.getOpenInventory().getSize());
		new SimplePage(root, new Spine("Other", 2)).open();
		assertEquals("Other", player.getOpenInventory().getTitle());
		assertNotSame(first, player.getOpenInventory());
		// The gui's inventory follows the one the player has open.
		assertSame(player.getOpenInventory(), guis().get(player.getUniqueId()).getInventory());
	}

	@Test
	public void clickOnALinkItemOpensTheRegisteredPage() throws Exception {
		Page root = openRoot();
		Page shop = new SimplePage(root, new Spine("Shop", 1));
		// Pages are keyed by item id, and a second page for the same id is refused with false.
		assertTrue(root.registerPage("shop", shop));
		assertFalse(root.registerPage("shop", new SimplePage(root, new Spine("Other", 1))));

		// A click whose current item carries no id opens nothing, even in the link's slot.
		click(player, 13, new ItemStack(Material.CHEST), null, ClickType.LEFT, InventoryAction.PICKUP_ALL);
		assertEquals("Root", player.getOpenInventory().getTitle());

		ItemStack link = player.getOpenInventory().getItem(13);
		// Clicking the shop link is cancelled and opens the page registered as shop, which then
		// becomes the gui's page.
		assertTrue(click(player, 13, link, null, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled());
		assertEquals("Shop", player.getOpenInventory().getTitle());
		assertSame(shop, guis().get(player.getUniqueId()).getPage());
	}

	@Test
	public void clicksReachThePageCallbacks() throws Exception {
		RecordingPage root = openRoot();
		ItemStack shop = player.getOpenInventory().getItem(13);
		ItemStack stone = new ItemStack(Material.STONE);

		// Raw slots 0 to 26 are the top inventory and slots from 27 up are the player's own. Each
		// top click logs guiClick first, followed by guiInsert when a cursor item is placed in an
		// empty slot or guiExchange for a swap. Player-side clicks log playerClick, and of these
		// only the plain pickup is left uncancelled.
		assertTrue(click(player, 13, shop, null, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled());
		click(player, 0, null, stone, ClickType.LEFT, InventoryAction.PLACE_ALL);
		click(player, 13, shop, stone, ClickType.LEFT, InventoryAction.SWAP_WITH_CURSOR);
		assertFalse(click(player, 40, stone, null, ClickType.LEFT, InventoryAction.PICKUP_ALL).isCancelled());
		assertTrue(click(player, 40, stone, null, ClickType.SHIFT_LEFT, InventoryAction.MOVE_TO_OTHER_INVENTORY).isCancelled());
		assertTrue(click(player, 41, null, stone, ClickType.DOUBLE_CLICK, InventoryAction.COLLECT_TO_CURSOR).isCancelled());
		assertEquals(Arrays.asList("guiClick shop", "guiClick null", "guiInsert", "guiClick shop", "guiExchange",
				"playerClick", "playerClick", "playerClick"), root.calls);
	}

	@Test
	public void dragsReachTheirPageCallbacks() throws Exception {
		RecordingPage root = openRoot();
		List<Boolean> cancelled = new ArrayList<Boolean>();
		// The drags cover top slots only, player slots only, and one of each. They log guiDrag,
		// playerDrag and dragBoth, and only the player-only drag stays uncancelled.
		for (Integer[] slots : new Integer[][] { { 1, 2 }, { 30, 31 }, { 2, 30 } }) {
			InventoryDragEvent drag = new InventoryDragEvent(player, player.getOpenInventory(), new HashSet<Integer>(Arrays.asList(slots)));
			server.callEvent(drag);
			cancelled.add(drag.isCancelled());
		}
		assertEquals(Arrays.asList("guiDrag", "playerDrag", "dragBoth"), root.calls);
		assertEquals(Arrays.asList(true, false, true), cancelled);
	}

	@Test
	public void closeRunsOnCloseAndUnregisters() throws Exception {
		RecordingPage root = openRoot();
		// Closing runs onClose, leaves the player with no open inventory and drops the gui from
		// the manager.
		guis().get(player.getUniqueId()).close();
		assertEquals(Arrays.asList("close"), root.calls);
		assertEquals(null, player.getOpenInventory());
		assertFalse(guis().contains(player.getUniqueId()));

		openRoot();
		Inventory chest = Bukkit.createInventory(null, 27, "Chest");
		// A drag in an inventory other than the gui's also removes the player's gui from the
		// manager.
		server.callEvent(new InventoryDragEvent(player, chest, new HashSet<Integer>(Arrays.asList(1))));
		assertFalse(guis().contains(player.getUniqueId()));
	}

	@Test
	public void updatersGetAFreshItemAndTheirSlot() throws Exception {
		RecordingPage root = openRoot();
		SimpleItemBuilder shop = root.getItem("shop");
		shop.setTitle("changed");
		// The updater gets the item as defined, with its original title, rather than the builder
		// edited above, along with its slot: 13.
		shop.update((item, slot) -> root.calls.add(item.getTitle() + " " + slot));
		guis().get(player.getUniqueId()).update();
		assertEquals(Arrays.asList("\u00A7aShop 13"), root.calls);
	}

	@Test
	public void guisFindsByPlayerAndUpdatesAll() throws Exception {
		Player other = new Player();
		// The Guis set finds each gui by player UUID, and update runs the updaters of all of them,
		// one for each player.
		Guis set = new Guis();
		List<String> updated = new ArrayList<String>();
		for (Player p : Arrays.asList(player, other)) {
			openRoot(p).getItem(13).update((item, slot) -> updated.add(item.getId()));
			set.addGui(guis().get(p.getUniqueId()));
		}
		assertSame(guis().get(other.getUniqueId()), set.getGui(other.getUniqueId()));
		assertFalse(set.hasGui(new Player().getUniqueId()));
		set.update();
		assertEquals(Arrays.asList("shop", "shop"), updated);
	}
}
