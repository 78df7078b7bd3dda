// Stand-in for the Minecraft server (Bukkit 1.12.2 API): how an inventory slot was clicked.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, SHIFT_LEFT, DOUBLE_CLICK, CREATIVE
}
