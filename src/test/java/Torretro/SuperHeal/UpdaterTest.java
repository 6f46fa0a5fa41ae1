/*
 * Checks the update check against the local HTTP source that ServerTest sets up. It covers the
 * startup notice, superheal check, the join notice for holders of superheal.update.notification, a
 * failed read and checking turned off.
 */
package Torretro.SuperHeal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class UpdaterTest extends ServerTest {
	@Test
	void newerVersionIsAnnounced() throws Exception {
		latest = "2.0";
		start(false);
		// The served 2.0 differs from 1.0, so the check reports a newer version. Steve lacks both
		// nodes.
		String out = run("superheal check", "perm Alex superheal.update.notification", "join Alex", "join Steve", "as Steve superheal check");
		assertTrue(out.contains("You are using an older version of SuperHeal! [1.0]\nDownload the newest version [2.0] here:"), out);
		assertTrue(out.contains("\nA new version of SuperHeal is out: 2.0 (you have 1.0).\nDownload it here: https://download.example/superheal\n"), out);
		assertTrue(out.contains("[Alex] [SuperHeal] A new version is out: 2.0 (you have 1.0)."), out);
		assertFalse(out.contains("[Steve] [SuperHeal] A new version"), out);
		assertTrue(out.contains("[Steve] [SuperHeal] You do not have permission to check for updates."), out);
	}

	@Test
	void sameVersionFailedCheckAndCheckingOff() throws Exception {
		start(false);
		assertTrue(run("superheal check").contains("Plugin is up to date! - [1.0]\n"));
		server.stop();
		// A null makes the source answer 404; the failed check is reported, and the plug-in still
		// enables.
		latest = null;
		start(false);
		String out = run("superheal check");
		assertTrue(out.contains("Could not check for updates!") && out.contains("Plugin Enabled successfully!"), out);
		assertTrue(out.contains("[SuperHeal] You are using the latest version 1.0!"), out);
		server.stop();
		latest = "2.0";
		// With checking off, startup prints neither result and leaves SuperHeal.update false.
		start(false, "check-for-updates: true", "check-for-updates: false");
		out = run();
		assertFalse(out.contains("older version") || out.contains("up to date") || SuperHeal.update, out);
	}
}
