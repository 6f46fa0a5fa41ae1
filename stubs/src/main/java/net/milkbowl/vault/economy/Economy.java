// Stand-in for the Vault economy API, which no registry serves here: only what SuperHeal calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
	/** Takes the amount from the player's balance; fails, taking nothing, when the balance does not cover it. */
	EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
}
