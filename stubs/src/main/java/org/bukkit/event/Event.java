// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the base of every event.
package org.bukkit.event;

public abstract class Event {
}
