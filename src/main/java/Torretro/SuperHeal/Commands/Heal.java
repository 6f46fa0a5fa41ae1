/*
 * Heal gives RestoreCommand the Healing section, the healing cooldown maps, and a restore that
 * adds the configured amount to a player's health.
 */
package Torretro.SuperHeal.Commands;

import Torretro.SuperHeal.SuperHeal;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/** /heal [player|all]: raises health by Options.health-amount-healed, up to full health. */
public class Heal extends RestoreCommand {
	
	public String cmdHeal = "heal";
	
	public Heal() {
		super("Healing");
	}
	
	@Override
	protected HashMap<String, Integer> cooldownTime() {
		return SuperHeal.cooldownTimeHealing;
	}
	
	@Override
	protected HashMap<String, BukkitRunnable> cooldownTask() {
		return SuperHeal.cooldownTaskHealing;
	}
	
	@Override
	protected void restore(Player player) {
		// The result is capped at max health. With 10 healed and a max of 18, health 5 becomes 15
		// and health 15 becomes 18.
		player.setHealth(Math.min(player.getHealth() + SuperHeal.plugin.getConfig().getDouble("Options.health-amount-healed"), player.getMaxHealth()));
	}
}
