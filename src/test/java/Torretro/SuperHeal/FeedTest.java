/*
 * Checks /feed end to end: who may feed whom, the food bar reaching 20 with sound and particles,
 * and that the Feeding keys of the config drive price, cooldown and disabled worlds.
 */
package Torretro.SuperHeal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FeedTest extends ServerTest {
	@Test
	void fillsTheFoodBar() throws Exception {
		start(false);
		// Steve lacks superheal.feed and is refused, yet the console can still feed him by name.
		String out = run("set Alex food 3", "perm Alex superheal.feed", "join Alex", "as Alex feed", "set Steve food 3", "join Steve", "as Steve feed", "feed Steve");
		assertTrue(out.contains("* Alex food 3 -> 20\n* Alex hears ENTITY_GENERIC_EAT\n* 10 VILLAGER_HAPPY particles at world")
				&& out.contains("[Alex] [SuperHeal] You have been fed!"), out);
		assertTrue(out.contains("[Steve] [SuperHeal] You do not have permission to feed yourself.\n* Steve food 3 -> 20\n"), out);
		assertTrue(out.contains("[SuperHeal] You fed Steve."), out);
	}

	@Test
	void rulesReadTheFeedingKeys() throws Exception {
		// Each pair edits the shipped config: economy on, Feeding off in world_nether, and a
		// 2-second cooldown. The 5.0 price takes Alex's whole balance, and his second feed is
		// refused by the cooldown.
		start(true, "enable-economy: false", "enable-economy: true", "Feeding: []", "Feeding: [world_nether]",
				"enable-cooldown: false\n    cooldown: 30\nEconomy", "enable-cooldown: true\n    cooldown: 2\nEconomy");
		String out = run("set Alex money 5", "perm Alex superheal.feed", "join Alex", "as Alex feed", "as Alex feed", "perm Steve superheal.feed", "join Steve world_nether", "as Steve feed");
		assertTrue(out.contains("* Alex balance 5.0 -> 0.0\n[Alex] [SuperHeal] 5.0 was taken") && out.contains("[Alex] [SuperHeal] You can feed again in 2 seconds."), out);
		assertTrue(out.contains("[Steve] [SuperHeal] Feeding is disabled in this world.") && !out.contains("Steve food"), out);
	}
}
