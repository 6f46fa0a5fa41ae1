/*
 * Checks /heal through console lines: the capped health gain, the three target scopes and their
 * nodes, and the cooldown, price and disabled-world rules. It reads the printed state changes and
 * the static cooldown maps.
 */
package Torretro.SuperHeal;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HealTest extends ServerTest {
	@Test
	void healsByTheAmountUpToFull() throws Exception {
		start(false);
		// Health 5 with a max of 18: the first heal adds 10, and the second is capped at 18.
		String out = run("set Alex health 5", "set Alex max 18", "perm Alex superheal.heal", "join Alex", "as Alex heal", "as Alex heal", "join Steve", "as Steve heal");
		assertTrue(out.contains("* Alex health 5.0 -> 15.0\n* Alex hears ENTITY_PLAYER_LEVELUP\n* 10 HEART particles at world")
				&& out.contains("[Alex] [SuperHeal] You have been healed!\n* Alex health 15.0 -> 18.0\n"), out);
		assertTrue(out.contains("[Steve] [SuperHeal] You do not have permission to heal yourself.") && !out.contains("Steve health"), out);
	}

	@Test
	void targetsOthersAndAll() throws Exception {
		start(false);
		// The console's bare heal needs a name. Steve holds no nodes and is refused both the
		// others scope and the all scope, while the console's heal all reaches both players.
		String out = run("set Alex health 5", "set Steve health 2", "join Alex", "join Steve", "heal", "heal Nobody", "as Steve heal Alex", "as Steve heal all", "heal all");
		assertTrue(out.contains("Name a player from the console: /heal <player|all>") && out.contains("Player Nobody is not online."), out);
		assertTrue(out.contains("[Steve] [SuperHeal] You do not have permission to heal other players.")
				&& out.contains("[Steve] [SuperHeal] You do not have permission to heal all players."), out);
		assertTrue(out.contains("* Alex health 5.0 -> 15.0") && out.contains("* Steve health 2.0 -> 12.0") && out.contains("You healed all online players."), out);
		// The lowercase name still finds Alex, and the reply repeats the name as typed.
		out = run("perm Steve superheal.heal.others", "as Steve heal alex");
		assertTrue(out.contains("* Alex health 15.0 -> 20.0") && out.contains("[Steve] [SuperHeal] You healed alex."), out);
	}

	@Test
	void cooldownRefusesUntilItRunsOut() throws Exception {
		start(false, "enable-cooldown: false\n    cooldown: 30", "enable-cooldown: true\n    cooldown: 2");
		// Cooldowns are kept per sender name, so Steve's first heal is not refused while Alex's
		// second is.
		String out = run("perm Alex superheal.heal", "join Alex", "as Alex heal", "perm Steve superheal.heal", "join Steve", "as Steve heal", "as Alex heal");
		assertTrue(out.contains("[Alex] [SuperHeal] You can heal again in 2 seconds.") && !out.contains("[Steve] [SuperHeal] You can"), out);
		// 2.2 seconds covers the two once-a-second runs that clear a 2-second cooldown.
		server.pass(2200);
		assertFalse(SuperHeal.cooldownTimeHealing.containsKey("Alex") || SuperHeal.cooldownTaskHealing.containsKey("Alex"));
		assertTrue(run("as Alex heal").contains("You have been healed!"));
	}

	@Test
	void priceIsChargedOrRefused() throws Exception {
		start(true, "enable-economy: false", "enable-economy: true");
		// With a balance of 15 and a price of 10, the first heal charges 10 and heals 5 to 15. The
		// second finds only 5 left and is refused without healing.
		String out = run("set Alex money 15", "set Alex health 5", "perm Alex superheal.heal", "join Alex", "as Alex heal", "as Alex heal");
		assertTrue(out.contains("* Alex balance 15.0 -> 5.0\n[Alex] [SuperHeal] 10.0 was taken from your account.\n* Alex health 5.0 -> 15.0"), out);
		assertTrue(out.endsWith("[Alex] [SuperHeal] You need 10.0 to heal.\n") && !out.contains("15.0 -> 20.0"), out);
		// The bypass node skips the charge, so no balance line is printed.
		out = run("perm Alex superheal.economy.bypass", "as Alex heal");
		assertTrue(out.contains("* Alex health 15.0 -> 20.0") && !out.contains("balance"), out);
	}

	@Test
	void disabledWorldRefusesWithoutBypass() throws Exception {
		start(false, "Healing: []", "Healing: [world_nether]");
		String out = run("perm Alex superheal.heal", "join Alex world_nether", "as Alex heal");
		assertTrue(out.contains("Healing is disabled in this world.") && !out.contains("health"), out);
		assertTrue(run("perm Alex superheal.world.blacklist.bypass", "as Alex heal").contains("You have been healed!"));
	}
}
