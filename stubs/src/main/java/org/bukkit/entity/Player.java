// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender, OfflinePlayer {
	World getWorld();

	Location getLocation();

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();

	void setFoodLevel(int value);

	void playSound(Location location, Sound sound, float volume, float pitch);
}
