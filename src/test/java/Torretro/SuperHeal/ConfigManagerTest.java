/*
 * Drives the superheal sub-commands and the file handling through console lines on the test
 * server. It checks the printed output and the files in the plug-in's data folder. Several tests
 * restart the plug-in to see what startup does with files left by the previous run.
 */
package Torretro.SuperHeal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Torretro.SuperHeal.Configuration.ConfigManager;
import java.nio.file.Files;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class ConfigManagerTest extends ServerTest {
	@Test
	void version() throws Exception {
		start(false);
		// The console may see the version, but a player holding no node is refused.
		String out = run("superheal version", "join Alex", "as Alex superheal version");
		assertTrue(out.contains("[SuperHeal] You are running SuperHeal 1.0.\n"), out);
		assertTrue(out.contains("[Alex] [SuperHeal] You do not have permission to see the version."), out);
	}

	@Test
	void reloadRereadsBothFiles() throws Exception {
		start(false);
		// Both files are changed on disk after enabling, so only a reload can make the new values
		// show.
		write("config.yml", Files.readString(data("config.yml").toPath()).replace("health-amount-healed: 10.0", "health-amount-healed: 4.0"));
		write("messages.yml", Files.readString(data("messages.yml").toPath()).replace("were reloaded!", "are fresh!"));
		String out = run("join Alex", "as Alex superheal reload", "superheal config");
		// Alex's reload is refused, so the loaded values stay as they were.
		assertTrue(out.contains("You do not have permission to reload") && out.contains("Amount of Health Healed: 10.0"), out);
		out = run("superheal reload", "superheal config");
		assertTrue(out.contains("[SuperHeal] The configuration and messages are fresh!") && out.contains("Amount of Health Healed: 4.0"), out);
	}

	@Test
	void permissionsListTheSendersNodes() throws Exception {
		start(false);
		// Both perms and permissions are accepted. Each node listed for Alex is marked ✔ when held
		// and ✕ when not.
		String out = run("perm Alex superheal.permissions", "perm Alex superheal.join.heal", "join Alex", "as Alex superheal perms", "join Steve", "as Steve superheal permissions");
		assertTrue(out.contains("[Alex]    • superheal.join.food [✔]") && out.contains("[Alex] • superheal.heal [✕]"), out);
		assertTrue(out.contains("[Steve] [SuperHeal] You do not have permission to see the permissions.") && !out.contains("[Steve] •"), out);
	}

	@Test
	void configShowsEveryValue() throws Exception {
		// The configuration and config sub-commands give the same output, and the edited
		// disabled-worlds list is printed as written.
		start(false, "Healing: []", "Healing: [world, world_nether]");
		String out = run("superheal configuration", "join Alex", "as Alex superheal config");
		assertTrue(out.contains("Healing Disabled in Worlds: [world, world_nether]\n") && out.contains("Sound: ENTITY_GENERIC_EAT\n")
				&& out.contains("Feeding Price: 5.0\n") && out.contains("Healing Cooldown Timer: 30\n"), out);
		assertTrue(out.contains("[Alex] [SuperHeal] You do not have permission to see the configuration."), out);
	}

	@Test
	void unknownSubCommand() throws Exception {
		start(false);
		assertTrue(run("superheal foo").contains("Unknown sub-command foo."));
	}

	@Test
	void filesAreWrittenAndOutdatedOnesRegenerated() throws Exception {
		start(false);
		assertTrue(data("config.yml").exists() && data("messages.yml").exists());
		server.stop();
		// A config.yml with version 0 is outdated. It is kept as config_old.yml and a fresh
		// version 1 is loaded.
		start(false, "config-version: 1", "config-version: 0");
		assertTrue(run().contains("outdated config.yml, old config.yml was rename config_old.yml"));
		assertEquals(0, YamlConfiguration.loadConfiguration(data("config_old.yml")).getInt("config-version"));
		assertEquals(1, SuperHeal.plugin.getConfig().getInt("config-version"));
		server.stop();
		write("messages.yml", "messages-version: 2\n");
		// Removing the version line leaves config-version unset, which also counts as outdated. A
		// messages-version of 2, above the shipped 1, is replaced too.
		start(false, "config-version: 1\n", "");
		String out = run();
		assertTrue(out.contains("outdated config.yml") && out.contains("outdated messages.yml"), out);
		assertEquals(2, YamlConfiguration.loadConfiguration(data("messages_old.yml")).getInt("messages-version"));
		assertEquals(1, ConfigManager.getMessagesConfig().getInt("messages-version"));
		server.stop();
		// With no edits, the config.yml written by the previous start stays. A messages.yml with
		// version 0 is not replaced, and its prefix is read.
		write("messages.yml", "messages-version: 0\nprefix: kept\n");
		start(false);
		assertFalse(run().contains("outdated"));
		assertEquals("kept", ConfigManager.getMessagesConfig().getString("prefix"));
	}
}
