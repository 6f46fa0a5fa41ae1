/*
 * Runs /heal and /feed for one of three target scopes. It checks the scope's permission and
 * resolves the targets. For a player sender only, it then applies the world, cooldown and price
 * rules before the subclass's restore runs on each target. The cooldown maps come from the
 * subclass; they are filled after a success and emptied by a once-a-second timer.
 */
package Torretro.SuperHeal.Commands;

import Torretro.SuperHeal.Configuration.ConfigManager;
import Torretro.SuperHeal.Hooks.HooksManager;
import Torretro.SuperHeal.SuperHeal;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * What /heal and /feed share. "/cmd" needs superheal.cmd, "/cmd NAME" superheal.cmd.others and
 * "/cmd all" superheal.cmd.all. A player sender then passes the world, cooldown and price rules
 * of the config sections named by the section ("Healing" or "Feeding"), whose messages are in the
 * section of that name in the messages file.
 */
public abstract class RestoreCommand implements CommandExecutor {
	
	/**
	 * Prefix of every config and messages key this command reads. For example, "Healing" gives
	 * Cooldown.Healing.cooldown and Healing.done.
	 */
	private final String section;
	
	protected RestoreCommand(String section) {
		this.section = section;
	}
	
	/** The static cooldown maps of SuperHeal, which exist once onEnable has run. */
	protected abstract HashMap<String, Integer> cooldownTime();
	
	protected abstract HashMap<String, BukkitRunnable> cooldownTask();
	
	/** Applies the effect to one player. */
	protected abstract void restore(Player player);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// With no argument the target is the sender, and the console cannot be one, so the console
		// must name a target.
		if (args.length == 0 && !(sender instanceof Player)) {
			send(sender, message("Errors.player-required").replace("%command%", cmd.getName()));
			return true;
		}
		// The node's suffix: "" for yourself, ".all" or ".others"; the denial's key follows it.
		String scope = args.length == 0 ? "" : args[0].equalsIgnoreCase("all") ? ".all" : ".others";
		// For example, "/heal all" checks superheal.heal.all and, if denied, reads
		// Permissions.heal-all-no-permission. "/heal Steve" reads
		// Permissions.heal-others-no-permission instead.
		if (!sender.hasPermission("superheal." + cmd.getName() + scope)) {
			send(sender, message("Permissions." + cmd.getName() + scope.replace('.', '-') + "-no-permission"));
			return true;
		}
		Collection<? extends Player> targets;
		if (scope.isEmpty()) {
			targets = List.of((Player) sender);
		} else if (scope.equals(".all")) {
			targets = Bukkit.getServer().getOnlinePlayers();
		} else {
			Player target = Bukkit.getServer().getPlayerExact(args[0]);
			if (target == null) {
				send(sender, message("Errors.player-not-found").replace("%player%", args[0]));
				return true;
			}
			targets = List.of(target);
		}
		FileConfiguration config = SuperHeal.plugin.getConfig();
		boolean cooldown = false;
		// World, cooldown and price apply only to a player sender, so commands from the console
		// are never refused or charged by them.
		if (sender instanceof Player player) {
			if (config.getStringList("Disabled-Worlds." + section).contains(player.getWorld().getName()) && !player.hasPermission("superheal.world.blacklist.bypass")) {
				send(player, message(section + ".disabled-world"));
				return true;
			}
			cooldown = config.getBoolean("Cooldown." + section + ".enable-cooldown") && !player.hasPermission("superheal.cooldown.bypass");
			// This is checked before the price, so a player still on cooldown is not charged. The
			// message shows the seconds left in the map.
			if (cooldown && cooldownTime().containsKey(player.getName())) {
				send(player, message(section + ".cooldown").replace("%seconds%", String.valueOf(cooldownTime().get(player.getName()))));
				return true;
			}
			// The price is taken once per command, before any target is restored, even for "all".
			// A failed withdrawal ends the command with nothing restored.
			if (config.getBoolean("Economy.enable-economy") && HooksManager.economy != null && !player.hasPermission("superheal.economy.bypass")) {
				double price = config.getDouble("Economy." + section.toLowerCase() + "-price");
				if (!HooksManager.economy.withdrawPlayer(player, price).transactionSuccess()) {
					send(player, message(section + ".not-enough-money").replace("%price%", String.valueOf(price)));
					return true;
				}
				send(player, message(section + ".charged").replace("%price%", String.valueOf(price)));
			}
		}
		for (Player target : targets) {
			restore(target);
			if (config.getBoolean("Sounds." + section + ".enable-sound")) {
				target.playSound(target.getLocation(), Sound.valueOf(config.getString("Sounds." + section + ".sound")), 1, 1);
			}
			if (config.getBoolean("Particles." + section + ".enable-particles")) {
				target.getWorld().spawnParticle(Particle.valueOf(config.getString("Particles." + section + ".particle-effects")), target.getLocation(), 10);
			}
			send(target, message(section + ".done"));
		}
		// A target other than the sender was named, so the sender is told too. For "all" the key
		// is done-all.
		if (!scope.isEmpty()) {
			send(sender, message(section + (scope.equals(".all") ? ".done-all" : ".done-other")).replace("%player%", args[0]));
		}
		// The cooldown starts only after the effect, so a refused command leaves none. It is keyed
		// by the sender's name, not the target's.
		if (cooldown) {
			startCooldown(sender.getName(), config.getInt("Cooldown." + section + ".cooldown"));
		}
		return true;
	}
	
	/** Counts the sender's seconds down once a second; at zero both map entries go. */
	private void startCooldown(String name, int seconds) {
		// Example with 2 seconds: the map holds 2, the first run leaves 1, and the second run
		// reaches 0 and removes both entries. With 0 seconds, the entry lasts until the first run.
		cooldownTime().put(name, seconds);
		BukkitRunnable task = new BukkitRunnable() {
			@Override
			public void run() {
				int left = cooldownTime().get(name) - 1;
				if (left > 0) {
					cooldownTime().put(name, left);
					return;
				}
				cooldownTime().remove(name);
				cooldownTask().remove(name);
				cancel();
			}
		};
		cooldownTask().put(name, task);
		// The first run comes after 20 ticks and then one every 20 ticks, which is one second at
		// the normal tick rate.
		task.runTaskTimer(SuperHeal.plugin, 20, 20);
	}
	
	private static String message(String key) {
		return ConfigManager.getMessagesConfig().getString(key);
	}
	
	private static void send(CommandSender sender, String message) {
		// The prefix is joined before translation, so & codes in both the prefix and the message
		// become colours.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + message));
	}
}
