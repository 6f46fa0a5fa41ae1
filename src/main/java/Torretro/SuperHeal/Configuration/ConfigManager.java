package Torretro.SuperHeal.Configuration;

import Torretro.SuperHeal.SuperHeal;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plug-in's files in its data folder: config.yml (read through the plug-in's getConfig) and
 * messages.yml. An outdated file is kept under the name *_old.yml and a fresh one is written from
 * the jar.
 */
public class ConfigManager {
	
	/** The config-version and messages-version that the shipped files carry. */
	public static int configVersion = 1;
	public static int messagesVersion = 1;
	
	private static File messagesFile;
	private static FileConfiguration messagesConfig;
	
	public static FileConfiguration getMessagesConfig() {
		return messagesConfig;
	}
	
	/** Writes messages.yml from the jar when it is missing, then loads it. */
	public static void createFiles() {
		messagesFile = new File(SuperHeal.plugin.getDataFolder(), "messages.yml");
		SuperHeal.plugin.saveResource("messages.yml", false);
		messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
	}
	
	public static void regenFilesConfig() {
		regenFile("config.yml", "config_old.yml");
		SuperHeal.plugin.reloadConfig();
	}
	
	public static void regenFilesMessages() {
		regenFile("messages.yml", "messages_old.yml");
		messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
	}
	
	/** Rereads config.yml and messages.yml from disk. */
	public static void reload() {
		SuperHeal.plugin.reloadConfig();
		messagesConfig = YamlConfiguration.loadConfiguration(messagesFile);
	}
	
	private static void regenFile(String name, String oldName) {
		File oldFile = new File(SuperHeal.plugin.getDataFolder(), oldName);
		oldFile.delete();
		new File(SuperHeal.plugin.getDataFolder(), name).renameTo(oldFile);
		SuperHeal.plugin.saveResource(name, true);
	}
}
