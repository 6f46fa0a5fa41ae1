// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();

	PluginCommand getPluginCommand(String name);

	Player getPlayerExact(String name);

	Collection<? extends Player> getOnlinePlayers();
}
