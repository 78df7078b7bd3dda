// Stand-in for the Minecraft server (Bukkit 1.12.2 API): marks a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
