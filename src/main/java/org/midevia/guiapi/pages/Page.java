package org.midevia.guiapi.pages;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.midevia.guiapi.GuiApi;
import org.midevia.guiapi.PageContent;
import org.midevia.guiapi.Pages;
import org.midevia.guiapi.SimpleManagerException;
import org.midevia.guiapi.Spine;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.interfaces.PageListener;
import org.midevia.guiapi.interfaces.Pageable;
import org.midevia.guiapi.interfaces.Updateable;
import org.midevia.guiapi.inventory.SimpleInventoryBuilder;
import org.midevia.guiapi.item.SimpleItemBuilder;

/**
 * Page
 * Page is a class for the pages in the API
 * You can use to create your own pages
 * You can change the items in the container (getItem, getItem(Slot), set)
 * And you can register some pages
 * You have to create always the pages with a constructor. Its not possible to create a
 * page without any parameter to a gui
 */
public class Page extends PageContent implements Pageable, PageListener, Updateable {
    /**
     * Variables that cannot change
     */
    private final Pages links; //all linked pages
    private final Gui gui; //the gui this page belongs to
    /**
     * Variable that can change
     */
    private Spine spine; //the spine of the page

    /**
     * Constructor for an empty page
     *
     * @param gui   The gui which called it (cannot change)
     * @param spine The spine of the page
     */
    public Page(Gui gui, Spine spine) {
        this.gui = gui;
        this.links = new Pages();
        this.spine = spine;
    }

    /**
     * Constructor with prepare links
     *
     * @param gui   The gui (cannot change)
     * @param links The links of the inventory (cannot change)
     * @param spine The spine of the page
     */
    public Page(Gui gui, Pages links, Spine spine) {
        this.gui = gui;
        // The given Pages object is kept as is, so pages registered here are visible to every
        // holder of the same links object.
        this.links = links;
        this.spine = spine;
    }

    /**
     * Constructor with content (hashmap)
     *
     * @param gui     The gui (cannot change)
     * @param spine   The spine of the page
     * @param content The content of the page
     */
    public Page(Gui gui, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(content);
        this.gui = gui;
        this.links = new Pages();
        this.spine = spine;
    }

    /**
     * Constructor with prepare links and hashmap content
     *
     * @param gui     The gui (cannot change)
     * @param links   The links of the inventory (cannot change)
     * @param spine   The spine of the page
     * @param content The content of the page
     */
    public Page(Gui gui, Pages links, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(content);
        this.gui = gui;
        this.links = links;
        this.spine = spine;
    }

    /**
     * Content and spine both come from the builder; links start empty.
     */
    public Page(Gui gui, SimpleInventoryBuilder simpleInventoryBuilder) {
        super(simpleInventoryBuilder.getContent());
        this.gui = gui;
        this.links = new Pages();
        this.spine = simpleInventoryBuilder.getSpine();
    }

    /**
     * Constructor for an empty page (same gui as main page)
     *
     * @param parent Main Page
     * @param spine  The spine of the page
     */
    public Page(Page parent, Spine spine) {
        // The gui is taken from the parent once, at construction; a later gui change on the parent
        // is not followed.
        this.gui = parent.getGui();
        this.links = new Pages();
        this.spine = spine;
    }

    /**
     * Constructor with prepare links (same gui as main page)
     *
     * @param parent Main Page
     * @param links  The links of the inventory (cannot change)
     * @param spine  The spine of the page
     */
    public Page(Page parent, Pages links, Spine spine) {
        this.gui = parent.getGui();
        this.links = links;
        this.spine = spine;
    }

    /**
     * Constructor with content (hashmap) (same gui as main page)
     *
     * @param parent  Main Page
     * @param spine   The spine of the page
     * @param content The content of the page
     */
    public Page(Page parent, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(content);
        this.gui = parent.getGui();
        this.links = new Pages();
        this.spine = spine;
    }

    /**
     * Constructor with prepare links and hashmap content (same gui as main page)
     *
     * @param parent  Main Page
     * @param links   The links of the inventory (cannot change)
     * @param spine   The spine of the page
     * @param content The content of the page
     */
    public Page(Page parent, Pages links, Spine spine, HashMap<Integer, SimpleItemBuilder> content) {
        super(content);
        this.gui = parent.getGui();
        this.links = links;
        this.spine = spine;
    }

    public Page(Page parent, SimpleInventoryBuilder simpleInventoryBuilder) {
        super(simpleInventoryBuilder.getContent());
        this.gui = parent.getGui();
        this.links = new Pages();
        this.spine = simpleInventoryBuilder.getSpine();
    }

    @Override
    public Gui getGui() {
        return this.gui;
    }

    @Override
    public Pages getPages() {
        return this.links;
    }

    @Override
    public Spine getSpine() {
        return this.spine;
    }

    @Override
    public boolean registerPage(String index, Page page) {
        // An existing index is never overwritten; the call returns false and the first registered
        // page stays.
        if (getPages().contains(index)) return false;
        getPages().put(index, page);
        return true;
    }

    /**
     * Get the SimpleItemBuilder in a slot
     *
     * @param slot The slot which should used for getting the SimpleItemBuilder
     * @return The SimpleItemBuilder in this slot (can be null)
     */
    public SimpleItemBuilder getItem(int slot) {
        return get(slot);
    }

    /**
     * Get the SimpleItemBuilder by ItemManager id
     *
     * @param id The SimpleItemBuilder ID
     * @return The SimpleItemBuilder with this ID (can be null)
     */
    public SimpleItemBuilder getItem(String id) {
        // A null id returns null straight away instead of reaching equalsIgnoreCase.
        if (id == null) return null;
        for (int slot : this) {
            SimpleItemBuilder simpleItemBuilder = get(slot);
            // Ids match ignoring case and the first match in iteration order wins, so duplicate
            // ids resolve to one item only.
            if (simpleItemBuilder != null && simpleItemBuilder.getId() != null && simpleItemBuilder.getId().equalsIgnoreCase(id)) {
                return simpleItemBuilder;
            }
        }
        return null;
    }

    /**
     * Get a slot for a given SimpleItemBuilder id
     *
     * @param id The SimpleItemBuilder id
     * @return The slot where the SimpleItemBuilder is stored (can be null)
     */
    public Integer getSlot(String id) {
        for (int slot : this) {
            SimpleItemBuilder simpleItemBuilder = getItem(slot);
            // Same case-insensitive match as getItem(String); a null id never matches because
            // equalsIgnoreCase(null) is false, so null is returned.
            if (simpleItemBuilder != null && simpleItemBuilder.getId() != null && simpleItemBuilder.getId().equalsIgnoreCase(id)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Set a SimpleItemBuilder in a slot
     *
     * @param slot              The slot which will be updated
     * @param simpleItemBuilder The new SimpleItemBuilder (can be null)
     */
    public void setItem(int slot, SimpleItemBuilder simpleItemBuilder) {
        // A null builder is stored too, and open() then writes an empty slot there.
        put(slot, simpleItemBuilder);
    }


    @Override
    public void open() {
        // The gui records this page as current before the inventory is touched, so any event
        // raised while opening already sees this page.
        getGui().setPage(this);
        Inventory inventory = getGui().getInventory();
        // Same spine as the open inventory: the existing one is cleared and refilled in place, so
        // the player keeps the window and only needs updateInventory instead of a reopen.
        if (getSpine().equal(inventory)) {
            inventory.clear();
            for (int slot : this) {
                // Content slots at or past the inventory size are skipped, so content wider than
                // the spine is dropped instead of making setItem throw.
                if (slot < inventory.getSize()) {
                    SimpleItemBuilder simpleItemBuilder = get(slot);
                    inventory.setItem(slot, simpleItemBuilder == null ? null : simpleItemBuilder.build());
                }
            }
            getGui().getPlayer().updateInventory();
        } else {
            // The spine differs from the open inventory in size or title, so a new inventory with
            // lines * 9 slots is built (3 lines give 27 slots) and stored on the gui before it is
            // filled and opened.
            inventory = Bukkit.createInventory(getGui().getPlayer(), getSpine().getLines() * 9, getSpine().getTitle()); //inventory changed
            getGui().setInventory(inventory);
            for (int slot : this) {
                if (slot < inventory.getSize()) {
                    SimpleItemBuilder simpleItemBuilder = get(slot);
                    inventory.setItem(slot, simpleItemBuilder == null ? null : simpleItemBuilder.build());
                }
            }
            getGui().getPlayer().openInventory(inventory);
        }
    }

    @Override
    public void update() {
        for (int slot : this) {
            SimpleItemBuilder simpleItemBuilder = get(slot);
            // Only items with an id and the updateable flag are refreshed, since the id is needed
            // for the item manager lookup.
            if (simpleItemBuilder != null && simpleItemBuilder.getId() != null && simpleItemBuilder.isUpdateable()) {
                try {
                    // The updater gets a fresh item built from the item manager entry with the
                    // same id, not the builder stored here. If the manager fails with
                    // SimpleManagerException, that slot is skipped and the remaining slots still
                    // update.
                    simpleItemBuilder.getUpdater().update(GuiApi.getInstance().getItemManager().get(simpleItemBuilder.getId()).build(), slot);
                } catch (SimpleManagerException ignored) {
                }
            }
        }

    }
}
