package org.midevia.guiapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.bukkit.plugin.Plugin;

/**
 * Reports the use of a plugin to the stats server named in metrics.properties of the plugin's data
 * folder.
 */
public class Metrics {

	/** Minutes between two reports */
	private static final int PING_INTERVAL = 15;

	private final Plugin plugin;
	private final String guid, url;
	private final boolean optOut;

	/**
	 * Reads metrics.properties, writing it first when absent.
	 * @param plugin to report
	 * @throws IOException if the settings can't be read or written
	 */
	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
		File file = new File(plugin.getDataFolder(), "metrics.properties");
		Properties properties = new Properties();
		if(!file.exists()) {
			properties.setProperty("opt-out", "false");
			properties.setProperty("guid", UUID.randomUUID().toString());
			// The stats server's address; nothing is sent while it is empty.
			properties.setProperty("url", "");
			// The data folder may not exist on first enable.
			file.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(file)) {
				properties.store(out, "Usage reports of " + plugin.getName());
			}
		}
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		// Only "true" in any case opts out; a missing key keeps reporting on.
		this.optOut = Boolean.parseBoolean(properties.getProperty("opt-out"));
		this.guid = properties.getProperty("guid");
		// A missing url key gives "", which start treats as off.
		this.url = properties.getProperty("url", "");
	}

	/**
	 * Starts reporting in the background: the first report at once, then one every interval.
	 * @return false if opted out or no url is set
	 */
	public boolean start() {
		if(this.optOut || this.url.isEmpty())
			return false;
		// Daemon timer, so it doesn't hold the JVM open; period 15 * 60 * 1000 = 900000 ms.
		new Timer(true).scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// A failed report is only logged; the next interval tries again.
				try {
					postPlugin();
				} catch(IOException e) {
					System.out.println("Could not send metrics of " + plugin.getName() + ": " + e.getMessage());
				}
			}
		}, 0, PING_INTERVAL * 60 * 1000L);
		return true;
	}

	/*
	 * Sends one report as a form-encoded POST
	 */
	private void postPlugin() throws IOException {
		// Encoding keeps an & or = inside a value from splitting fields, e.g.
		// guid=test-guid&plugin=GuiApi&version=1.0.
		String data = "guid=" + URLEncoder.encode(this.guid, "UTF-8")
				+ "&plugin=" + URLEncoder.encode(this.plugin.getName(), "UTF-8")
				+ "&version=" + URLEncoder.encode(this.plugin.getDescription().getVersion(), "UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		// Required before getOutputStream, which otherwise throws.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(data.getBytes("UTF-8"));
		}
		// A 4xx or 5xx answer is returned, not thrown, so it is raised here for run to log.
		int code = connection.getResponseCode();
		connection.disconnect();
		if(code >= 400)
			throw new IOException("The stats server answered " + code);
	}
}
