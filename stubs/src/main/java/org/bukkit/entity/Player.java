// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a player; the host creates one per connection.
package org.bukkit.entity;

public class Player extends HumanEntity {

	/**
	 * Sends the open inventory to the player's client; the stand-in has no client.
	 */
	public void updateInventory() {
	}
}
