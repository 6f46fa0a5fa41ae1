// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task after delay ticks, then every period ticks (20 ticks a second). */
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
