// Server stand-in.
package org.bukkit.scheduler;

import org.bukkit.craftbukkit.v1_5_R2.CraftServer;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Bukkit throws if this runnable is already scheduled and returns a task, but this stub does
	 * neither.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		((CraftServer) plugin.getServer()).schedule(this, delay, period);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) {
		((CraftServer) plugin.getServer()).schedule(this, delay, 0);
	}
}
