/*
 * Keeps the plugin, the groups.yml and players.yml files, and their parsed YAML in static fields
 * that subclasses such as PlayerConfig read and save. Each new Config replaces all of them.
 */
package me.brinotia.s86powers.configs;

import java.io.File;

import me.brinotia.s86powers.S86Powers;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	protected static S86Powers plugin;
	protected static File gFile, pFile;
	protected static YamlConfiguration gConfig, pConfig;
	
	public Config(S86Powers plugin) {
		Config.plugin = plugin;
		gFile = new File(plugin.getDataFolder(), "groups.yml");
		gConfig = YamlConfiguration.loadConfiguration(gFile);
		pFile = new File(plugin.getDataFolder(), "players.yml");
		pConfig = YamlConfiguration.loadConfiguration(pFile);
	}

}
