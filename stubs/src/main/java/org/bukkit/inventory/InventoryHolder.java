// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the owner of an inventory.
package org.bukkit.inventory;

public interface InventoryHolder {
}
