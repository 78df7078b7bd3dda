// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the name, version and main class read from a plugin.yml.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

public class PluginDescriptionFile {

	private final HashMap<String, String> values = new HashMap<String, String>();

	/**
	 * Reads the top-level "key: value" lines of a plugin.yml.
	 */
	public PluginDescriptionFile(InputStream stream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
		for (String line; (line = reader.readLine()) != null;) {
			int colon = line.indexOf(':');
			if (colon > 0 && !line.startsWith(" ") && !line.startsWith("#"))
				values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim().replace("'", "").replace("\"", ""));
		}
		// Bukkit also requires a version; here getVersion may give null.
		if (getName() == null || getMain() == null)
			throw new IOException("plugin.yml names no name or main");
	}

	public String getName() {
		return values.get("name");
	}

	public String getVersion() {
		return values.get("version");
	}

	public String getMain() {
		return values.get("main");
	}
}
