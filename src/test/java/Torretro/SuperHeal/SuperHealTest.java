/*
 * Checks the plug-in's start and stop messages with and without Vault, the help page for the
 * console and for a player, and what joining does when on-join is true.
 */
package Torretro.SuperHeal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SuperHealTest extends ServerTest {
	@Test
	void enablesWithoutVaultAndDisables() throws Exception {
		start(false);
		String out = run();
		// Without Vault, the economy notice comes right before the enabled message.
		assertTrue(out.contains("No Vault dependency found! You can't use the economy features.\n\n[SuperHeal] Plugin Enabled successfully!"), out);
		server.stop();
		assertTrue(run().contains("Plugin Disabled!"));
	}

	@Test
	void hooksVault() throws Exception {
		start(true);
		assertTrue(run().contains("Vault dependency found! Hooked to Vault!\n\n[SuperHeal] Plugin Enabled successfully!"));
	}

	@Test
	void helpPageForConsoleAndPlayer() throws Exception {
		start(false);
		String out = run("superheal", "join Alex", "as Alex superheal");
		assertTrue(out.contains("\n• /superheal check - Checks if there's any update available."), out);
		assertTrue(out.contains("[Alex] • /feed all - Feeds all online players."), out);
	}

	@Test
	void joinFillsHealthAndFoodByNode() throws Exception {
		start(false, "on-join: false", "on-join: true");
		// Alex's superheal.join.heal fills his health to his max of 30 and his food to 20. Steve's
		// superheal.join.food fills only food, and Bob, holding neither node, is left alone.
		String out = run("set Alex health 5", "set Alex max 30", "set Alex food 3", "perm Alex superheal.join.heal", "join Alex",
				"set Steve health 5", "set Steve food 3", "perm Steve superheal.join.food", "join Steve",
				"set Bob health 5", "join Bob");
		assertTrue(out.contains("* Alex health 5.0 -> 30.0\n* Alex food 3 -> 20\n* Steve food 3 -> 20\n"), out);
		assertFalse(out.contains("Steve health") || out.contains("Bob"), out);
	}
}
