// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
