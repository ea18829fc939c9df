/*
 * A user known only by name. The player is looked up from the server on each call, so isValid is
 * true only while a player of that name is online.
 */
package me.brinotia.s86powers.powers.users;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PowerUser {
	
	private String name;
	
	public PowerUser(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	/**
	 * The online player of this name, or null.
	 */
	public Player getPlayer() {
		return Bukkit.getServer().getPlayerExact(name);
	}
	
	public boolean isValid() {
		return getPlayer() != null;
	}

}
