// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

/** The plug-in's plugin.yml. */
public final class PluginDescriptionFile {
	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public PluginDescriptionFile(String name, String version, String mainClass) {
		map = Map.of("name", name, "version", version, "main", mainClass);
	}

	public String getName() {
		return map.get("name").toString();
	}

	public String getVersion() {
		return map.get("version").toString();
	}

	public String getMain() {
		return map.get("main").toString();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
	}
}
