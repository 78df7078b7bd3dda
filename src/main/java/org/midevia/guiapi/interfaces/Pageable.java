package org.midevia.guiapi.interfaces;

import org.midevia.guiapi.Pages;
import org.midevia.guiapi.Spine;
import org.midevia.guiapi.gui.Gui;
import org.midevia.guiapi.pages.Page;

/**
 * An object that owns several registered pages, tracks the active gui and opens it for its owner.
 */
public interface Pageable {

	/**
	 * This Pageable can handle multiple pages which can
	 * be shown to the player.
	 * 
	 * @return A list of all pages
	 */
	public Pages getPages();

	/**
	 * Register a new page
	 * 
	 * @param title
	 *            The title to Register the page in Pages
	 * @param page
	 *            The page which will be registered
	 */
	public boolean registerPage(String title, Page page);

	/**
	 * Returns the active Gui at this Time of this pageable object
	 * 
	 * @return The active gui;
	 */
	public Gui getGui();

	/**
	 * Returns the spine from active page. This spine consist of the title of the Pagable.
	 * 
	 * @return The spine of this pagable
	 */
	public Spine getSpine();

	/**
	 * This method opens this pagable to the owner.
	 */
	public void open();
}
