package Torretro.SuperHeal;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

/** Runs the plug-in in the stand-in server, in-process, as the start does, in a fresh folder. */
abstract class ServerTest {
	@TempDir
	File folder;
	/** What the loopback update source serves; null answers 404. */
	String latest = "1.0";
	StandInServer server;
	private HttpServer http;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();

	/** Edits are (old, new) pairs applied to the shipped config.yml, written before enabling. */
	void start(boolean vault, String... edits) throws Exception {
		SuperHeal.update = false;
		if (http == null) {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			http.createContext("/", exchange -> {
				byte[] body = latest == null ? new byte[0] : latest.getBytes(UTF_8);
				exchange.sendResponseHeaders(latest == null ? 404 : 200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			});
			http.start();
			System.setProperty("superheal.updater.url", "http://localhost:" + http.getAddress().getPort() + "/?id=");
		}
		if (edits.length > 0) {
			String config = new String(SuperHeal.class.getResourceAsStream("/config.yml").readAllBytes(), UTF_8);
			for (int i = 0; i < edits.length; i += 2) {
				config = config.replace(edits[i], edits[i + 1]);
			}
			write("config.yml", config);
		}
		server = new StandInServer(folder, new PrintStream(output, true, UTF_8));
		if (vault) {
			server.enableVault();
		}
		server.load(getClass().getClassLoader());
	}

	File data(String name) {
		return new File(folder, "plugins/SuperHeal/" + name);
	}

	void write(String name, String text) throws Exception {
		data(name).getParentFile().mkdirs();
		Files.writeString(data(name).toPath(), text);
	}

	/** Runs console lines; gives all printed since the last call, colour codes left out. */
	String run(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		String printed = output.toString(UTF_8).replaceAll("\u00a7.", "");
		output.reset();
		return printed;
	}

	@AfterEach
	void stop() {
		server.stop();
		http.stop(0);
	}
}
