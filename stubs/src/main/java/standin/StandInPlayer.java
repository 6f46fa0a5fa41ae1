// Stand-in for a player on the game server: what it is sent prints as "[NAME] text", and each
// change made to it prints as a line of its own.
package standin;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;

class StandInPlayer implements Player {
	private final StandInServer server;
	private final String name;
	final Set<String> permissions = new HashSet<>();
	boolean online;
	boolean op;
	double health = 20;
	double maxHealth = 20;
	int food = 20;
	World world;

	StandInPlayer(StandInServer server, String name) {
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.out.println("[" + name + "] " + message);
	}

	/** An op holds every node; anyone else the nodes granted with "perm". */
	@Override
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	@Override
	public World getWorld() {
		return world;
	}

	@Override
	public Location getLocation() {
		return new Location(world, 0, 64, 0);
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		if (health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		server.out.println("* " + name + " health " + this.health + " -> " + health);
		this.health = health;
	}

	@Override
	public double getMaxHealth() {
		return maxHealth;
	}

	@Override
	public void setFoodLevel(int value) {
		server.out.println("* " + name + " food " + food + " -> " + value);
		food = value;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.out.println("* " + name + " hears " + sound);
	}
}
