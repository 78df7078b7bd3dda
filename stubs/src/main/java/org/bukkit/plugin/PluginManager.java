// Stand-in for the Minecraft server (Bukkit 1.12.2 API): loads plug-ins and hands events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Plugin, List<Listener>> listeners = new LinkedHashMap<Plugin, List<Listener>>();

	/**
	 * Loads the plug-in from a jar, or a classes folder, by the main class its plugin.yml names. Its data folder is
	 * plugins/&lt;name&gt; in the working directory.
	 */
	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null)
			throw new FileNotFoundException("No plugin.yml in " + file);
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		return plugin;
	}

	public void enablePlugin(Plugin plugin) {
		listeners.put(plugin, new ArrayList<Listener>());
		plugin.onEnable();
	}

	/**
	 * Disables the plug-in, then drops its listeners.
	 */
	public void disablePlugin(Plugin plugin) {
		try {
			plugin.onDisable();
		} finally {
			listeners.remove(plugin);
		}
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Unenabled plug-ins give NullPointerException here; Bukkit throws
		// IllegalPluginAccessException.
		listeners.get(plugin).add(listener);
	}

	/**
	 * Hands the event to each handler method whose parameter is the event's own class. A handler that throws is
	 * reported and the others still run.
	 */
	public void callEvent(Event event) {
		// Bukkit runs handlers by priority; here by plug-in enable order, then registration order.
		for (List<Listener> list : new ArrayList<List<Listener>>(listeners.values()))
			for (Listener listener : list)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
							&& method.getParameterTypes()[0] == event.getClass())
						try {
							method.invoke(listener, event);
						} catch (InvocationTargetException e) {
							e.getCause().printStackTrace();
						} catch (IllegalAccessException e) {
							throw new IllegalStateException(e);
						}
	}
}
