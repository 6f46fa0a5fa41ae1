// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit;

public enum Particle {
	HEART, VILLAGER_HAPPY, CRIT, END_ROD
}
