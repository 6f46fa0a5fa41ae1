/*
 * Handles the /superheal command for a Bukkit plugin. The first argument picks a branch: no
 * argument prints a fixed help screen, and version, reload, permissions (perms), config
 * (configuration) and check each do their own work; any other word sends a "not found" message.
 * Each branch except help first checks a permission node, and on denial sends a configurable text
 * from the messages config, prefixed with its "prefix" entry. Data comes from ConfigManager's
 * messages config, the plugin's main config through SuperHeal.plugin, the static SuperHeal.update
 * flag and Updater.getLatestVersion. Every path returns true.
 */
package Torretro.SuperHeal.Commands;

import Torretro.SuperHeal.Configuration.ConfigManager;
import Torretro.SuperHeal.SuperHeal;
import Torretro.SuperHeal.Updater;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

/**
 * Acts as the executor for the command whose name matches cmdSHeal. All output goes back to the
 * sender, whether that is a player or the console.
 */
public class SubCommands implements Listener, CommandExecutor {

    /**
     * The only command name this executor reacts to, compared without regard to case. The field is
     * public and not final, so changing it changes which command is handled here.
     */
    public String cmdSHeal = "superheal";

    /**
     * Always returns true, so Bukkit treats every call as handled and never shows the command's
     * usage text, even for unknown sub-commands or denied requests.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // When the name differs, no branch runs, nothing is sent, and the method falls through to
        // the final return.
        if (cmd.getName().equalsIgnoreCase(cmdSHeal)) { // Only handles the /superheal command

            // Checks if there is no sub-command.
            if (args.length == 0) {
                // translateAlternateColorCodes turns each '&' followed by a code character into a
                // Minecraft formatting code. Here &l makes text bold, &m strikes it through and &r
                // resets formatting, so the dashes draw a framed horizontal bar between two
                // guillemets.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2&l\u00ab&r&2&m-&a&m---------------------------------------&r&2&m-&r&2&l\u00bb"));
                // The leading spaces only push the title toward the middle of the chat window.
                // Chat has no real centring, so the result depends on the client's font width.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "                                &b&lSuper&c&lHeal"));
                // An empty string shows up as a blank spacer line, so it needs no colour
                // translation.
                sender.sendMessage("");
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4\u2764 &aAuthor&r&f: &2&lPluginDev&r &8(&2PluginDevUser&8) - &7[&bhttps://profile.example&7]"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&4\u2764 &aSpigot Page&r&f: &bhttps://plugin-page.example"));
                sender.sendMessage("");
                // The help lines are static text, sent to everyone no matter which permissions
                // they hold. Permission checks happen only when a listed command is actually run.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal &8- &7Shows the help page."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/heal &2[&3player&2] &8- &7Heals you or a specific player."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/heal all &8- &7Heals all online players."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/feed &2[&3player&2] &8- &7Feeds you or a specific player."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/feed all &8- &7Feeds all online players."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal permissions &8- &7Shows plugin's permissions."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal check &8- &7Checks if there's any update available."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal version &8- &7Shows plugin's version."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal config &8- &7Shows the configuration."));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&e\u2022 &b/superheal reload &8- &7Reloads the configuration."));
                sender.sendMessage("");
                // The legend line explains the bracket notation used in the entries above. Green
                // [] marks optional arguments such as the player name.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "        &4<> &f= &4required   &2[] &f= &2optional"));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&2&l\u00ab&r&2&m-&a&m---------------------------------------&r&2&m-&r&2&l\u00bb"));
                return true;
            }
            // Checks for sub-commands.
            if (args.length >= 1) {
                if (args[0].equalsIgnoreCase("version")) {
                    if (sender.hasPermission("superheal.version")) {
                        // The prefix and the configured version text are joined, then %version% is
                        // replaced with the version from the plugin's description file, and
                        // finally the colours are translated. For example, prefix "&7[SH] " with
                        // "&aVersion %version%" and version 2.1 becomes "&7[SH] &aVersion 2.1"
                        // before translation.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + (ConfigManager.getMessagesConfig().getString("Other.version-message").replace("%version%", SuperHeal.plugin.getDescription().getVersion()))));
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Permissions.version-no-permission")));
                    }
                    // Each branch returns as soon as it is done, so the later if-blocks are never
                    // tested once one sub-command has matched.
                    return true;
                }
                if (args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("superheal.reload")) {
                        // The reload runs before the confirmation text is fetched. Because of that
                        // order, the message is read from whatever messages config ConfigManager
                        // holds after reloading.
                        ConfigManager.reload();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Other.reload-complete-message")));
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Permissions.reload-no-permission")));
                    }
                    return true;
                }
                // Both the full word and the short alias open the same listing.
                if (args[0].equalsIgnoreCase("permissions") || args[0].equalsIgnoreCase("perms")) {
                    if (sender.hasPermission("superheal.permissions")) {
                        // The listing is bracketed by magenta struck-through bars. Between them,
                        // each node gets one line: a green name with a check mark if the sender
                        // holds it, or a red name with a cross if not.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l&m========================================"));
                        // Every block below follows the same pattern: one hasPermission call, then
                        // one of two fixed lines. To add a node to the listing, add another such
                        // block before the closing bar.
                        if (sender.hasPermission("superheal.heal")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.heal &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.heal &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.heal.others")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.heal.others &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.heal.others &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.heal.all")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.heal.all &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.heal.all &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.feed")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.feed &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.feed &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.feed.others")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.feed.others &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.feed.others &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.feed.all")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.feed.all &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.feed.all &7[&4\u2715&7]"));
                        }
                        // The join.heal line comes first because the next two lines are indented
                        // beneath it as its sub-entries.
                        if (sender.hasPermission("superheal.join.heal")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.join.heal &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.join.heal &7[&4\u2715&7]"));
                        }
                        // This entry shows as granted if the sender holds either join.health
                        // itself or the parent join.heal. That treats the parent as covering the
                        // child in this listing. The three-space indent nests the line under
                        // join.heal.
                        if (sender.hasPermission("superheal.join.health") || sender.hasPermission("superheal.join.heal")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &8\u2022 &asuperheal.join.health &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &8\u2022 &csuperheal.join.health &7[&4\u2715&7]"));
                        }
                        // The join.food entry uses the same rule as join.health: it counts as
                        // granted if either join.food or join.heal is held.
                        if (sender.hasPermission("superheal.join.food") || sender.hasPermission("superheal.join.heal")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &8\u2022 &asuperheal.join.food &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &8\u2022 &csuperheal.join.food &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.update.check")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.update.check &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.update.check &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.update.notification")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.update.notification &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.update.notification &7[&4\u2715&7]"));
                        }
                        // Inside this branch the sender already passed the superheal.permissions
                        // check, so this entry always prints the green, granted form.
                        if (sender.hasPermission("superheal.permissions")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.permissions &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.permissions &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.version")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.version &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.version &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.config")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.config &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.config &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.reload")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.reload &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.reload &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.economy.bypass")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.economy.bypass &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.economy.bypass &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.world.blacklist.bypass")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.world.blacklist.bypass &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.world.blacklist.bypass &7[&4\u2715&7]"));
                        }
                        if (sender.hasPermission("superheal.cooldown.bypass")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &asuperheal.cooldown.bypass &7[&a\u2714&7]"));
                        } else {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8\u2022 &csuperheal.cooldown.bypass &7[&4\u2715&7]"));
                        }
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&l&m========================================"));
                    } else {
                        // Denial text for the listing comes from the Permissions section of the
                        // messages config, like the version and reload denials.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Permissions.permissions-command-no-permission")));
                    }
                    return true;
                }
                // Both the short and long spellings lead to the same read-only dump of the main
                // config.
                if (args[0].equalsIgnoreCase("config") || args[0].equalsIgnoreCase("configuration")) {
                    if (sender.hasPermission("superheal.config")) {
                        // Both world lists are read at call time, so they reflect the config
                        // currently loaded in memory. Bukkit's getStringList returns an empty list
                        // for a missing path, which prints as [].
                        List<String> disabledHealingWorlds = SuperHeal.plugin.getConfig().getStringList("Disabled-Worlds.Healing");
                        List<String> disabledFeedingWorlds = SuperHeal.plugin.getConfig().getStringList("Disabled-Worlds.Feeding");
                        // The dump is bracketed by green bars, with one heading per config section
                        // and indented bullet lines for that section's keys.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&m========================================"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aUpdater&f:"));
                        // Each value is read fresh from the main config and appended as text. With
                        // Bukkit's defaults, a missing boolean path prints false, and a missing
                        // string path prints null.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bUpdate Checker&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Updater.check-for-updates")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bUpdate Notification On Join&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Updater.update-notification-on-join")));
                        // Translating an empty string still gives an empty string, so this only
                        // sends a blank spacer line.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aSounds&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aHealing&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Sound&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Sounds.Healing.enable-sound")));
                        // The sound name is printed exactly as it is stored; it is not checked
                        // against real sound names here.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bSound&f: &7" + SuperHeal.plugin.getConfig().getString("Sounds.Healing.sound")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aFeeding&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Sound&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Sounds.Feeding.enable-sound")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bSound&f: &7" + SuperHeal.plugin.getConfig().getString("Sounds.Feeding.sound")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aOptions&f:"));
                        // getDouble always prints a decimal form. A stored 20 shows as 20.0, and a
                        // missing path shows as 0.0.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bAmount of Health Healed&f: &7" + SuperHeal.plugin.getConfig().getDouble("Options.health-amount-healed")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bFull Health On Join&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Options.full-health-on-join")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bFull Saturation On Join&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Options.full-saturation-on-join")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aParticles&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aHealing&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Particles&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Particles.Healing.enable-particles")));
                        // The particle setting is printed as a raw string; if the config holds a
                        // list here, its string form is what appears.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bParticle Effects&f: &7" + SuperHeal.plugin.getConfig().getString("Particles.Healing.particle-effects")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aFeeding&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Particles&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Particles.Feeding.enable-particles")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bParticle Effects&f: &7" + SuperHeal.plugin.getConfig().getString("Particles.Feeding.particle-effects")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aCooldown&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aHealing&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Healing Cooldown&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Cooldown.Healing.enable-cooldown")));
                        // getInt prints a whole number; a missing path shows 0. No unit is
                        // attached to the number in this output.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bHealing Cooldown Timer&f: &7" + SuperHeal.plugin.getConfig().getInt("Cooldown.Healing.cooldown")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "   &aFeeding&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bEnable Feeding Cooldown&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Cooldown.Feeding.enable-cooldown")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "     &8\u2022 &bFeeding Cooldown Timer&f: &7" + SuperHeal.plugin.getConfig().getInt("Cooldown.Feeding.cooldown")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aEconomy&f:"));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bEnable Economy&f: &7" + SuperHeal.plugin.getConfig().getBoolean("Economy.enable-economy")));
                        // Prices are printed as raw doubles with no currency formatting; for
                        // example, 5 stored in the config shows as 5.0.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bHealing Price&f: &7" + SuperHeal.plugin.getConfig().getDouble("Economy.healing-price")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bFeeding Price&f: &7" + SuperHeal.plugin.getConfig().getDouble("Economy.feeding-price")));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aDisabled Worlds&f:"));
                        // Joining the list into the text uses List.toString, so two disabled
                        // worlds show as [world_nether, world_the_end].
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bHealing Disabled in Worlds&f: &7" + disabledHealingWorlds));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &8\u2022 &bFeeding Disabled in Worlds&f: &7" + disabledFeedingWorlds));
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&l&m========================================"));
                    } else {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Permissions.config-no-permission")));
                    }
                    return true;
                }
                if (args[0].equalsIgnoreCase("check")) {
                    if (sender.hasPermission("superheal.update.check")) {
                        // When no update is flagged, a single prefixed line is sent, with
                        // %version% replaced by the running version.
                        if (SuperHeal.update == false) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + (ConfigManager.getMessagesConfig().getString("Updater.update-check-command-latest").replace("%version%", SuperHeal.plugin.getDescription().getVersion()))));
                        } else if (SuperHeal.update) {
                            final List<String> updateCheckAvailableMessage = ConfigManager.getMessagesConfig().getStringList("Updater.update-check-command-available");
                            for (String updateCheckAvailable : updateCheckAvailableMessage) {
                                // Colours are translated before the placeholders are replaced, so
                                // any '&' inside the version strings stays literal and is not
                                // turned into a colour code.
                                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', updateCheckAvailable).replace("%version%", SuperHeal.plugin.getDescription().getVersion()).replace("%latest%", Updater.getLatestVersion()));
                            }
                        }
                    } else {
                        // The denial text for check is read from the Updater section, not the
                        // Permissions section used by the other sub-commands.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Updater.update-check-no-permission")));
                    }
                    return true;
                } else {
                    // This line is reached only when args[0] matched none of the sub-commands
                    // above, because each of those returns first. %command% is replaced with the
                    // word exactly as typed; for example, /superheal foo reports foo.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getMessagesConfig().getString("prefix") + ConfigManager.getMessagesConfig().getString("Errors.subcommand-not-found").replace("%command%", args[0])));
                }
                // Reached only after the not-found message; the method still returns true so that
                // Bukkit adds no usage text.
                return true;
            }
        }
        // Reached only when the command name is not cmdSHeal. Nothing is sent to the sender in
        // that case.
        return true;
    }

}
