package org.midevia.guiapi.gui;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.midevia.guiapi.GuiApi;
import org.midevia.guiapi.Pages;
import org.midevia.guiapi.interfaces.GuiListener;
import org.midevia.guiapi.interfaces.Idable;
import org.midevia.guiapi.interfaces.Updateable;
import org.midevia.guiapi.item.SimpleItemBuilder;
import org.midevia.guiapi.pages.Page;

/**
 * One gui per player, keyed by the player's UUID, holding the root page, the shown page and its
 * inventory.
 */
public class Gui implements Idable<UUID>, GuiListener, Updateable {
	/** Player that opened the Gui */
	private final Player player;
	
	/** Root Page */
	private Page root;
	
	/** Currently displayed page */
	private Page page;
	
	/** The current inventory of this gui */
	private Inventory inventory;
	
	/**
	 * Creates a lightweight object for the GuiPool for later management
	 * @param player owning the gui
	 */
	public Gui(Player player) {
		this.player = player;
		// Registering in the constructor means building a Gui alone adds it to the manager under
		// the player's id.
		GuiApi.getInstance().getGuiManager().register(this);
	}
	
	/**
	 * Gets the root page
	 * @return root page
	 */
	public Page getRoot() {
		return this.root;
	}
	
	/**
	 * Sets the root page
	 * @param root page
	 */
	public void setRoot(Page root) {
		this.root = root;
	}
	
	/**
	 * Gets the page
	 * @return page
	 */
	public Page getPage() {
		return this.page;
	}
	
	/**
	 * Sets the page
	 * @param page
	 */
	public void setPage(Page page) {
		this.page = page;
	}
	
	/**
	 * Gets the player
	 * @return player
	 */
	public Player getPlayer() {
		return player;
	}
	
	/**
	 * Gets the inventory
	 * @return inventory
	 */
	public Inventory getInventory() {
		return this.inventory;
	}
	
	/**
	 * Sets the inventory
	 * @param inventory
	 */
	public void setInventory(Inventory inventory) {
		this.inventory = inventory;
	}
	
	@Override
	public UUID getId() {
		return this.player.getUniqueId();
	}
	
	/**
	 * Checks if given inventory is equal to the current one.
	 * @param inventory
	 * @return true if equal
	 */
	public boolean equal(Inventory inventory) {
		// With no inventory set, this returns false, so the listener treats every event as foreign
		// and unregisters the gui.
		return (this.getInventory() == null) ? false : inventory.equals(this.getInventory());
	}
	
	/**
	 * Opens this gui from the root page.
	 */
	public boolean open() {
		// Returns false and opens nothing when no root page has been set.
		if (this.getRoot() != null) {
			this.getRoot().open();
			return true;
		}
		return false;
	}
	
	/**
	 * Close the gui and unregister it.
	 */
	public void close() {
		this.player.closeInventory();
		// Unregistering after closing the inventory means the close event still finds this gui.
		GuiApi.getInstance().getGuiManager().unregister(player.getUniqueId());
	}

	/**
	 * Checks if an item is empty
	 * @param item to check
	 * @return true if item is empty
	 */
	private boolean isEmptyItem(ItemStack item) {
		
		// Null and AIR both count as an empty slot.
		if(item == null || item.getType() == Material.AIR) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Handle inventory click.
	 */
	@Override
	public void inventoryClickEvent(InventoryClickEvent event) {
		// The current item is the one in the slot, and the cursor item is the one held by the
		// mouse.
		ItemStack currentItem = event.getCurrentItem();
		ItemStack cursorItem = event.getCursor();
		
		//Raw Slot Click
		if(event.getRawSlot() >= 0 && event.getRawSlot() < event.getInventory().getSize()) {
			
			//Create SimpleItemBuilder if item is not air
			SimpleItemBuilder item = (isEmptyItem(currentItem)) ? 
					null : new SimpleItemBuilder(currentItem);
			// The page must be set before any click reaches here, or getPage() returns null.
			Pages pages = getPage().getPages();
			
			//Fire event
			getPage().onGuiClick(event);
			
			//Check if item is page id
			if(item != null && item.getId() != null && pages.contains(item.getId())) {
				// A click on a page-link item is cancelled and opens that page; no other click
				// handlers run for it.
				event.setCancelled(true);
				Page page = pages.get(item.getId());
				if(page != null) {
			        page.open();
			    }
				return; 
			}
			
			//Fire item event
			getPage().onGuiClick(event, item);
			
			//Check if an insert or a exchange occured
			if(!isEmptyItem(currentItem)) {
				// Item in the slot and item on the cursor means an exchange; an empty slot with a
				// cursor item means an insert.
				if(!isEmptyItem(cursorItem)) {
					getPage().onGuiExchange(event, currentItem, cursorItem);
				}
			} else {
				if(!isEmptyItem(cursorItem)) {
					getPage().onGuiInsert(event, cursorItem);
				}
			}
		} 
		//External Slot Click
		else {
			// Raw slots at or above the gui size, or negative, belong to the player's own
			// inventory.
			getPage().onPlayerClick(event, currentItem);
			//Check if an insert or a exchange occured
			if(!isEmptyItem(currentItem)) {
				if(!isEmptyItem(cursorItem)) {
					getPage().onPlayerExchange(event, currentItem, cursorItem);
				}
			} else {
				if(!isEmptyItem(cursorItem)) {
					getPage().onPlayerInsert(event, cursorItem);
				}
			}
		}
		
	}

	/**
	 * Handle inventory drag.
	 */
	@Override
	public void inventoryDragEvent(InventoryDragEvent event) {
		//Determine which slots are modified
		Set<Integer> rawslots = event.getRawSlots();
		boolean playerDrag = false;
		boolean guiDrag = false;
		for(Integer slot : rawslots) {
			// Raw slots below the gui inventory size are gui slots, and all others are the
			// player's. For example, with a 27 slot gui, slot 30 is a player slot.
			if(slot >= 0 && slot < event.getInventory().getSize()) {
				guiDrag = true;
			} else {
				playerDrag = true;
			}
		}
		
		//Check if both are modified
		if(playerDrag && guiDrag) {
			// A drag over no slots fires none of the three handlers.
			getPage().onDragBoth(event);
		}
		//Check if only dragged over the gui
		else if(guiDrag && !playerDrag) {
			getPage().onGuiDrag(event);
		}
		//check if only players slots are dragged
		else if(!guiDrag && playerDrag) {
			getPage().onPlayerDrag(event);
		}
	}

	/**
	 * Handle inventory close.
	 */
	@Override
	public void inventoryCloseEvent(InventoryCloseEvent event) {
		getPage().onClose(event);
	}
	
	/**
	 * Updates the current page.
	 */
	@Override
	public void update() {
		if(this.getPage() != null) {
			this.getPage().update();
		}
	}
}
