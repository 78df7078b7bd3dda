// Stand-in for the Minecraft server (Bukkit 1.12.2 API): a plug-in the server loads and enables.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	public String getName();

	public PluginDescriptionFile getDescription();

	public File getDataFolder();

	public void onEnable();

	public void onDisable();
}
