// Server stand-in.
package org.bukkit.craftbukkit.v1_5_R2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_5_R2.EntityPlayer;
import net.minecraft.server.v1_5_R2.MinecraftServer;
import net.minecraft.server.v1_5_R2.PlayerInteractManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_5_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {

	private final MinecraftServer console = new MinecraftServer();
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	// Each task with the tick it runs next and its period (0 runs once)
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();
	private long ticks;
	private JavaPlugin plugin;

	public CraftServer() { Bukkit.setServer(this); }

	public MinecraftServer getServer() { return console; }

	public Player[] getOnlinePlayers() { return players.toArray(new Player[0]); }

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) return player;
		}
		return null;
	}

	public PluginManager getPluginManager() { return pluginManager; }

	// Loads the main class that plugin.yml names and enables it on the data folder
	public void start(File dataFolder) throws Exception {
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, dataFolder);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
		tasks.clear();
	}

	public CraftPlayer join(String name, Location location) {
		CraftWorld world = (CraftWorld) location.getWorld();
		CraftPlayer player = new CraftPlayer(new EntityPlayer(console, world.getHandle(), name, new PlayerInteractManager(world.getHandle())));
		player.teleport(location);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Tasks run only inside tick(): one scheduled at tick 5 with delay 2 and period 3 runs at
	 * ticks 7, 10 and 13, while CraftBukkit runs tasks from its own scheduler.
	 */
	public void schedule(Runnable task, long delay, long period) { tasks.put(task, new long[] { ticks + delay, period }); }

	public void tick() {
		ticks++;
		for (Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet())) {
			if (task.getValue()[0] != ticks) continue;
			if (task.getValue()[1] > 0) task.getValue()[0] += task.getValue()[1];
			else tasks.remove(task.getKey());
			task.getKey().run();
		}
	}
}
