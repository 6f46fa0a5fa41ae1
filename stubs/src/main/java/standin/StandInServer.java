// Stand-in for the game server, a host program that is not rebuilt: it loads the plug-in jar,
// enables it (after the Vault stand-in with --vault) and runs console lines from standard input
// until "stop" or the end of input. The README lists its console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Acts as game server, plug-in manager, services manager, scheduler and console in one object:
 * console lines change player state, fire join events or dispatch commands, and timer tasks run
 * only when runTasks or pass is called on the calling thread, not on a tick loop of their own as
 * on the host.
 */
public class StandInServer implements Server, ConsoleCommandSender, PluginManager, ServicesManager, BukkitScheduler {
	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	private static class Task implements BukkitTask {
		final Runnable runnable;
		final long period;
		long next;
		boolean cancelled;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}

	final PrintStream out;
	private final File folder;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<Class<?>, RegisteredServiceProvider<?>> services = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private VaultStandIn vault;

	/** Plug-ins get their data folder under plugins/ in folder; what senders are sent goes to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** Arguments: the plug-in jar, then --vault to enable the Vault stand-in first. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		if (Arrays.asList(args).contains("--vault")) {
			server.enableVault();
		}
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, StandInServer.class.getClassLoader()));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				in.lines().forEach(lines::add);
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		for (String line; !"stop".equals(line = lines.poll(50, TimeUnit.MILLISECONDS));) {
			server.runTasks();
			if (line != null) {
				server.console(line);
			}
		}
		server.stop();
	}

	public void enableVault() {
		vault = new VaultStandIn();
		enable(vault, new PluginDescriptionFile("Vault", "1.7", VaultStandIn.class.getName()));
	}

	/** Reads plugin.yml from the loader, creates the main class, registers its commands and enables it. */
	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		description.getCommands().keySet().forEach(name -> commands.put(name, new PluginCommand(name)));
		enable(plugin, description);
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugins.put(description.getName(), plugin);
		plugin.onEnable();
	}

	public void stop() {
		plugins.values().forEach(JavaPlugin::onDisable);
		tasks.clear();
	}

	/** Runs one console line. */
	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			// Only the player lines name a player; a console command's words make none.
			StandInPlayer player = List.of("join", "op", "perm", "set", "as").contains(words[0])
					? players.computeIfAbsent(words[1].toLowerCase(), key -> new StandInPlayer(this, words[1])) : null;
			switch (words[0]) {
				case "join" -> {
					player.online = true;
					player.world = world(words.length > 2 ? words[2] : "world");
					callEvent(new PlayerJoinEvent(player));
				}
				case "op" -> player.op = true;
				case "perm" -> player.permissions.add(words[2]);
				case "set" -> {
					switch (words[2]) {
						case "health" -> player.health = Double.parseDouble(words[3]);
						case "max" -> player.maxHealth = Double.parseDouble(words[3]);
						case "food" -> player.food = Integer.parseInt(words[3]);
						case "money" -> vault.balances.put(player.getName(), Double.parseDouble(words[3]));
						default -> out.println("set NAME health|max|food|money N");
					}
				}
				case "as" -> {
					if (player.online) {
						dispatch(player, line.trim().split("\\s+", 3)[2]);
					} else {
						out.println(player.getName() + " is not online.");
					}
				}
				case "" -> {
				}
				default -> dispatch(this, line.trim());
			}
		} catch (Exception e) {
			out.println("Error: " + e);
			e.printStackTrace();
		}
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void callEvent(Object event) throws ReflectiveOperationException {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				handler.method.invoke(handler.listener, event);
			}
		}
	}

	/** Runs every task that is due. */
	public void runTasks() {
		long now = System.currentTimeMillis();
		for (Task task : new ArrayList<>(tasks)) {
			if (task.cancelled) {
				tasks.remove(task);
			} else if (task.next <= now) {
				task.next += task.period;
				task.runnable.run();
			}
		}
	}

	/** Runs tasks as they fall due for the given time. */
	public void pass(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
			runTasks();
		}
	}

	World world(String name) {
		return worlds.computeIfAbsent(name, key -> new World() {
			@Override
			public String getName() {
				return name;
			}

			@Override
			public void spawnParticle(Particle particle, Location location, int count) {
				out.println("* " + count + " " + particle + " particles at " + location);
			}
		});
	}

	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		// Ticks become wall-clock milliseconds at 50 each, so delay 20 and period 40 first run the
		// task about one second later, then about every two seconds; the plugin argument is
		// ignored.
		Task timer = new Task(task, System.currentTimeMillis() + delay * 50, period * 50);
		tasks.add(timer);
		return timer;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned, so a private or protected @EventHandler method is never
		// called here, though the host also finds declared ones; the plugin argument is ignored.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(annotation.priority(), listener, method));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	@Override
	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	@Override
	public <T> void register(Class<T> service, T provider, Plugin plugin) {
		// The plugin is ignored and a later registration for the same service replaces the earlier
		// one, whereas the host keeps several providers and returns the one with the highest
		// priority.
		services.put(service, new RegisteredServiceProvider<>(provider));
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return (RegisteredServiceProvider<T>) services.get(service);
	}

	@Override
	public Player getPlayerExact(String name) {
		StandInPlayer player = players.get(name.toLowerCase());
		return player != null && player.online ? player : null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values().stream().filter(player -> player.online).toList();
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return this;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ServicesManager getServicesManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	/** The console holds every permission. */
	@Override
	public boolean hasPermission(String name) {
		return true;
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
