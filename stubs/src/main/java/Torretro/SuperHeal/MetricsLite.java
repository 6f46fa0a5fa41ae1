// Stand-in for bStats' MetricsLite, which no registry serves here: it takes the plug-in and sends nothing.
package Torretro.SuperHeal;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
	public MetricsLite(JavaPlugin plugin) {
	}
}
