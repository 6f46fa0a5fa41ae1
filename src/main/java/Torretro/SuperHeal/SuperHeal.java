/*
 * Bukkit plugin entry point that loads and version-checks the config and messages files, then
 * registers the command executors and the join listener. It optionally checks for updates, creates
 * the shared cooldown maps and reports whether an economy hook was found. The static plugin
 * reference and the static update flag are set during enabling and read later by the join handler
 * or other classes. When a player joins, the handler can send an update notice and refill health
 * and food, depending on config flags and permissions.
 */
package Torretro.SuperHeal;

import Torretro.SuperHeal.Commands.Feed;
import Torretro.SuperHeal.Commands.Heal;
import Torretro.SuperHeal.Commands.SubCommands;
import Torretro.SuperHeal.Configuration.ConfigManager;
import Torretro.SuperHeal.Hooks.HooksManager;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class SuperHeal extends JavaPlugin implements TabCompleter, Listener {
	
	public static SuperHeal plugin;
	
	/**
	 * Set true only in onEnable when the update check reports a newer version; the join handler
	 * sends its notice only while this is true.
	 */
	public static boolean update = false;
	
	private Heal HEAL = new Heal();
	private Feed FEED = new Feed();
	private SubCommands SUBS = new SubCommands();
	private HooksManager hooks = new HooksManager();
	
	/**
	 * Static maps, created in onEnable, so they are null until enabling reaches that step.
	 */
	public static HashMap<String, Integer> cooldownTimeHealing; 
	public static HashMap<String, BukkitRunnable> cooldownTaskHealing;
	
	public static HashMap<String, Integer> cooldownTimeFeeding; 
	public static HashMap<String, BukkitRunnable> cooldownTaskFeeding;
	
	/**
	 * saveDefaultConfig runs first so getConfig reads a file that exists before its config-version
	 * is compared.
	 */
	public void loadConfigManager() {
		//Config load.
		this.saveDefaultConfig();
		if (!(this.getConfig().getInt("config-version") == ConfigManager.configVersion)) {
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4WARNING! Looks like you are using an outdated &cconfig.yml&4, old &cconfig.yml&4 was rename &cconfig_old.yml&4 and a new updated &cconfig.yml&4 has been regenerated!"));
			ConfigManager.regenFilesConfig();
		}
		
		//Messages and Files load.
		ConfigManager.createFiles();
		// A messages-version of 0, which is what getInt returns when the key is absent, skips
		// regeneration; any other mismatch with ConfigManager.messagesVersion regenerates the
		// file.
		if (!(ConfigManager.getMessagesConfig().getInt("messages-version") == ConfigManager.messagesVersion) && !(ConfigManager.getMessagesConfig().getInt("messages-version") == 0 )) {
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4WARNING! Looks like you are using an outdated &cmessages.yml&4, old &cmessages.yml&4 was rename &cmessages_old.yml&4 and a new updated &cmessages.yml&4 has been regenerated!"));
			ConfigManager.regenFilesMessages();
		}
	}
	
	@Override
	public void onEnable() {
		new MetricsLite(this);
		// The static reference is assigned before the config load and command setup, so static
		// access through SuperHeal.plugin works from this point onward.
		plugin = this;
		
		//Loading config manager.
		loadConfigManager();
				
		//Setup command executors
		this.getCommand(SUBS.cmdSHeal).setExecutor(SUBS);
		this.getCommand(HEAL.cmdHeal).setExecutor(HEAL);
		this.getCommand(FEED.cmdFeed).setExecutor(FEED);
		
		//Listeners
		getServer().getPluginManager().registerEvents(this, this);
		
		//Updater
		if (getConfig().getBoolean("Updater.check-for-updates") == true) {
			// The update check runs only when Updater.check-for-updates is true.
			Updater updater = new Updater(this, 55588);
			try {
				if (updater.checkForUpdates()) {
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="));
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou are using an older version of SuperHeal! &4[&d" + this.getDescription().getVersion() + "&4]"));
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDownload the newest version &2[&b" + Updater.getLatestVersion() + "&2] &ahere&f:"));	
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bhttps://download.example/superheal"));
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-="));
					update = true;
				} else {
					getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&r&7] &aPlugin is up to date! - [&e" + this.getDescription().getVersion() + "&a]"));
				}
			} catch (Exception e) {
				// Any exception from the check is logged with its stack trace, and enabling
				// continues with update left false.
				getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&4[!] Could not check for updates! Error&f:"));
				e.printStackTrace();
			}
		}
		
		//HashMaps
		cooldownTimeHealing = new HashMap<>();
		// The maps start empty on every enable, so cooldown entries do not carry over a reload.
		cooldownTaskHealing = new HashMap<>();
		cooldownTimeFeeding = new HashMap<>();
		cooldownTaskFeeding = new HashMap<>();
		
		//Economy - Only works with Vault
		hooks.setupEconomy();
		// setupEconomy is called again here, and its result picks the console message; both
		// branches return, so nothing after them runs.
		if (hooks.setupEconomy() == false) {
			getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&7&r] &cNo Vault dependency found! You can't use the economy features."));
			getServer().getConsoleSender().sendMessage("");
			getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&7&r] &aPlugin Enabled successfully!"));
			return;
		}
		if (hooks.setupEconomy() == true) {
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&7&r] &aVault dependency found! Hooked to Vault!"));
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&7&r] &aPlugin Enabled successfully!"));
			return;
		}
	}
	
	@Override
	public void onDisable() {
		// Clearing the static reference means later reads of SuperHeal.plugin get null until the
		// next enable.
		plugin = null;
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&7[&b&lSuper&c&lHeal&7&r] &cPlugin Disabled!"));
	}
	
	/**
	 * Runs at HIGHEST priority, so it acts after join listeners of lower priority.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		
		if (getConfig().getBoolean("Updater.check-for-updates") == true) {
			// All four conditions must hold: the update check is on, join notifications are on,
			// the player has the permission, and a newer version was found at enable.
			if (getConfig().getBoolean("Updater.update-notification-on-join") == true && player.hasPermission("superheal.update.notification") && update) {
				List<String> updateNotificationJoinMessage = ConfigManager.getMessagesConfig().getStringList("Updater.update-notification-on-join");
				for (String updateNotificationJoin : updateNotificationJoinMessage) {
					// Colour codes are translated before the placeholders are replaced, so colour
					// codes inside the version strings are not translated.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', updateNotificationJoin)
							.replace("%version%", this.getDescription().getVersion())
							.replace("%latest%", Updater.getLatestVersion()));
				}
			}
		}
		
		if (getConfig().getBoolean("Options.full-health-on-join") == true) {
			// Either the specific health permission or the general superheal.join.heal permission
			// is enough.
			if (player.hasPermission("superheal.join.health") || player.hasPermission("superheal.join.heal")) {
				player.setHealth(player.getMaxHealth());
			}
		}
		
		if (getConfig().getBoolean("Options.full-saturation-on-join") == true) {
			if (player.hasPermission("superheal.join.food") || player.hasPermission("superheal.join.heal")) {
				// 20 is the game's full food bar; only the food level is set, not saturation,
				// despite the config key's name.
				player.setFoodLevel(20);
			}
		}
	}
}
