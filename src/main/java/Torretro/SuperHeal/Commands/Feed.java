package Torretro.SuperHeal.Commands;

import Torretro.SuperHeal.SuperHeal;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/** /feed [player|all]: fills the food bar. */
public class Feed extends RestoreCommand {
	
	public String cmdFeed = "feed";
	
	public Feed() {
		super("Feeding");
	}
	
	@Override
	protected HashMap<String, Integer> cooldownTime() {
		return SuperHeal.cooldownTimeFeeding;
	}
	
	@Override
	protected HashMap<String, BukkitRunnable> cooldownTask() {
		return SuperHeal.cooldownTaskFeeding;
	}
	
	@Override
	protected void restore(Player player) {
		// 20 is the full vanilla food bar, as on join.
		player.setFoodLevel(20);
	}
}
