package Torretro.SuperHeal.Hooks;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class HooksManager {
	
	/** The economy that /heal and /feed charge; null when none is hooked. */
	public static Economy economy;
	
	/** Hooks the Economy registered through Vault, and answers whether one is hooked. */
	public boolean setupEconomy() {
		economy = null;
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> provider = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
		if (provider != null) {
			economy = provider.getProvider();
		}
		return economy != null;
	}
}
