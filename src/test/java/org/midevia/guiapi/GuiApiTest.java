/*
 * Checks the plug-in's lifecycle: after enabling it is the GuiApi instance with no items
 * registered, closing a player's inventory reaches the page's onClose, and disabling closes every
 * open gui and leaves the gui manager empty.
 */
package org.midevia.guiapi;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.entity.Player;
import org.junit.Test;
import org.midevia.guiapi.gui.Gui;

public class GuiApiTest extends PluginTest {

	/**
	 * Opens a one-line gui whose root page records its callbacks.
	 */
	private static RecordingPage open(Player player) {
		Gui gui = new Gui(player);
		RecordingPage page = new RecordingPage(gui, new Spine("Menu", 1));
		gui.setRoot(page);
		gui.open();
		return page;
	}

	@Test
	public void enablingLoadsThePackagedFilesAndRoutesEvents() {
		assertEquals(plugin, GuiApi.getInstance());
		assertEquals(0, GuiApi.getInstance().getItemManager().size());
		Player player = new Player();
		RecordingPage page = open(player);
		player.closeInventory();
		assertEquals(Arrays.asList("close"), page.calls);
	}

	@Test
	public void disablingClosesEveryGui() {
		Player first = new Player(), second = new Player();
		RecordingPage firstPage = open(first), secondPage = open(second);
		server.disablePlugin(plugin);
		assertEquals(Arrays.asList("close"), firstPage.calls);
		assertEquals(Arrays.asList("close"), secondPage.calls);
		assertEquals(0, GuiApi.getInstance().getGuiManager().size());
	}
}
