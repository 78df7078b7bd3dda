/*
 * A Page that makes its GUI read-only: every click and drag handled by this class is cancelled,
 * while clicks in the player's own inventory are cancelled only when they could move items into
 * the GUI or pull items out of it. The constructors add no state and only pass their arguments to
 * the matching Page constructors.
 */
package org.midevia.guiapi.pages;

import java.util.HashMap;

import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.ItemStack;
import org.midevia.guiapi.Pages;
import org.midevia.guiapi.Spine;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.inventory.SimpleInventoryBuilder;
import org.midevia.guiapi.item.SimpleItemBuilder;

/**
 * @see Page
 */
public class SimplePage extends Page {

    /**
     * The Gui variants take the gui directly, the Page-parent variants reuse the parent's Gui, and
     * the builder variants take content and spine from the SimpleInventoryBuilder.
     */
    public SimplePage(Gui gui, Pages links, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(gui, links, spine, content);
    }

    public SimplePage(Gui gui, Pages links, Spine spine) {
        super(gui, links, spine);
    }

    public SimplePage(Gui gui, SimpleInventoryBuilder simpleInventoryBuilder) {
        super(gui, simpleInventoryBuilder);
    }

    public SimplePage(Gui gui, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(gui, spine, content);
    }

    public SimplePage(Gui gui, Spine spine) {
        super(gui, spine);
    }

    public SimplePage(Page parent, Pages links, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(parent, links, spine, content);
    }

    public SimplePage(Page parent, Pages links, Spine spine) {
        super(parent, links, spine);
    }

    public SimplePage(Page parent, SimpleInventoryBuilder simpleInventoryBuilder) {
        super(parent, simpleInventoryBuilder);
    }

    public SimplePage(Page parent, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(parent, spine, content);
    }

    public SimplePage(Page parent, Spine spine) {
        super(parent, spine);
    }


    @Override
    public void onGuiClick(InventoryClickEvent e) {
        // Cancelling keeps the built items in place, so no click can take or swap them.
        e.setCancelled(true);
    }

    @Override
    public void onDragBoth(InventoryDragEvent e) {
        e.setCancelled(true);
    }

    @Override
    public void onGuiDrag(InventoryDragEvent e) {
        e.setCancelled(true);
    }

    @Override
    public void onPlayerClick(InventoryClickEvent e, ItemStack item) {
        // A shift-click here would send the item into the open GUI inventory.
        if (e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) { //cancel moving items into the other inventory
            e.setCancelled(true);
        }
        // A double click gathers matching items onto the cursor, and it can take them from the GUI
        // as well. Other clicks in the player's inventory stay allowed.
        if (e.getClick() == ClickType.DOUBLE_CLICK) { //cancel double Clicks
            e.setCancelled(true);
        }
    }
}
