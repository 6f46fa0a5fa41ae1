package Torretro.SuperHeal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads the newest version of the plug-in's resource as plain text. The address is the resource
 * site's update endpoint with the resource id appended; the system property
 * superheal.updater.url replaces the part before the id.
 */
public class Updater {
	
	private static String latestVersion;
	
	private JavaPlugin plugin;
	private int resourceId;
	
	public Updater(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	/** Whether the version read differs from the one in plugin.yml. */
	public boolean checkForUpdates() throws Exception {
		URL url = new URL(System.getProperty("superheal.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()))) {
			latestVersion = reader.readLine().trim();
		}
		return !latestVersion.equals(plugin.getDescription().getVersion());
	}
	
	/** The version last read. */
	public static String getLatestVersion() {
		return latestVersion;
	}
}
