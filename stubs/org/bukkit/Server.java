// Server stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	Player[] getOnlinePlayers();
	Player getPlayerExact(String name);
	PluginManager getPluginManager();
}
