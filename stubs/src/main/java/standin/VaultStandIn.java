// Stand-in for the Vault plug-in with an economy plug-in behind it: on enable it registers an
// Economy that keeps each player's balance (set with "set NAME money N" on the console).
package standin;

import java.util.HashMap;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class VaultStandIn extends JavaPlugin implements Economy {
	final Map<String, Double> balances = new HashMap<>();

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, this, this);
	}

	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		double balance = balances.getOrDefault(player.getName(), 0.0);
		if (balance < amount) {
			return new EconomyResponse(0, balance, ResponseType.FAILURE, "Insufficient funds");
		}
		balances.put(player.getName(), balance - amount);
		((StandInServer) getServer()).out.println("* " + player.getName() + " balance " + balance + " -> " + (balance - amount));
		return new EconomyResponse(amount, balance - amount, ResponseType.SUCCESS, null);
	}
}
