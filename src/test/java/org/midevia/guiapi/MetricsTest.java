/*
 * Before each test, starts an HTTP receiver on a free local port. enable writes metrics.properties
 * under plugins/GuiApi pointing at that receiver, then loads and enables the plug-in from
 * target/classes. Each request is queued as its method plus the first line of its body, and the
 * settings file is deleted after each test so the next one writes its own.
 */
package org.midevia.guiapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Enables the plug-in with its metrics settings pointing at a receiver on this machine.
 */
public class MetricsTest {

	private final File settings = new File("plugins/GuiApi/metrics.properties");
	private final LinkedBlockingQueue<String> reports = new LinkedBlockingQueue<String>();
	private HttpServer receiver;

	@Before
	public void startReceiver() throws Exception {
		// Port 0 lets the system choose a free port, which getAddress later gives back for the
		// url.
		receiver = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		receiver.createContext("/", exchange -> {
			String report = exchange.getRequestMethod() + " " + new BufferedReader(new InputStreamReader(exchange.getRequestBody())).readLine();
			// Status 200 is below the 400 threshold that postPlugin turns into an error, and -1
			// means no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
			reports.add(report);
		});
		receiver.start();
	}

	@After
	public void stopReceiver() {
		receiver.stop(0);
		settings.delete();
	}

	private Plugin enable(boolean optOut) throws Exception {
		settings.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(settings)) {
			writer.write("opt-out=" + optOut + "\nguid=test-guid\nurl=http://127.0.0.1:" + receiver.getAddress().getPort() + "/\n");
		}
		Plugin plugin = Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		Bukkit.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	@Test
	public void enablingSendsAReport() throws Exception {
		Plugin plugin = enable(false);
		// The timer's first run has no delay, so a report arrives soon after enabling. The wait is
		// capped at ten seconds, and a null result fails the equality check.
		String report = reports.poll(10, TimeUnit.SECONDS);
		Bukkit.getPluginManager().disablePlugin(plugin);
		assertEquals("POST guid=test-guid&plugin=GuiApi&version=1.0", report);
	}

	@Test
	public void optedOutSendsNothing() throws Exception {
		Plugin plugin = enable(true);
		// start returns false when opted out, without scheduling anything. The one-second poll
		// then expects that no request has arrived.
		assertFalse(new Metrics(plugin).start());
		Bukkit.getPluginManager().disablePlugin(plugin);
		assertNull(reports.poll(1, TimeUnit.SECONDS));
	}
}
