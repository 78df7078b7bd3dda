package org.midevia.guiapi.gui;

import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

import org.midevia.guiapi.interfaces.Updateable;

public class Guis implements Iterable<Gui>, Updateable {
	/** Managed guis */
	private HashSet<Gui> guis = new HashSet<Gui>();
	
	/**
	 * Checks if gui is present
	 * @param UUID
	 * @return true if present
	 */
	public boolean hasGui(UUID uuid) {
		// A lookup by UUID is a linear scan over the set.
		if(this.getGui(uuid) != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Gets gui for uuid
	 * @param uuid to provide
	 * @return gui
	 */
	public Gui getGui(UUID uuid) {
		for(Gui gui : this) {
			// The match is on the player's UUID, so at most one gui per player is expected, though
			// the set does not enforce that.
			if(gui.getId().equals(uuid)) {
				return gui;
			}
		}
		return null;
	}
	
	/**
	 * Adds gui
	 * @param gui
	 */
	public void addGui(Gui gui) {
		this.guis.add(gui);
	}
	
	/**
	 * Removes gui
	 * @param gui
	 */
	public void removeGui(Gui gui) {
		this.guis.remove(gui);
	}
	
	/**
	 * Counts the amount of guis.
	 * @return amount of guis
	 */
	public int size() {
		return this.guis.size();
	}
	
	@Override
	public void update() {
		// Each gui updates only its current page, if it has one.
		for(Gui gui : this) {
			gui.update();
		}
	}

	@Override
	public Iterator<Gui> iterator() {
		return this.guis.iterator();
	}
}
