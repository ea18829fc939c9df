package me.brinotia.s86powers.configs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.brinotia.s86powers.powers.users.PowerUser;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConfig extends Config {
	
	/**
	 * One user per name, keyed in lower case, so owners can be compared with ==.
	 */
	private static Map<String, PowerUser> uList = new HashMap<String, PowerUser>();
	
	public PlayerConfig() { super(plugin); }
	
	/**
	 * An online player without a user gets one; any other unknown name gives null.
	 */
	public static PowerUser getUser(String name) {
		if (!uList.containsKey(name.toLowerCase())) {
			Player player = Bukkit.getServer().getPlayerExact(name);
			if (player != null)
				uList.put(name.toLowerCase(), new PowerUser(player.getName()));
		}
		return uList.get(name.toLowerCase());
	}
	
	public static void load() {
		for (String name : pConfig.getStringList("users")) {
			if (!uList.containsKey(name.toLowerCase()))
				uList.put(name.toLowerCase(), new PowerUser(name));
		}
	}
	
	public static boolean save() {
		List<String> names = new ArrayList<String>();
		for (PowerUser user : uList.values()) {
			names.add(user.getName());
		}
		pConfig.set("users", names);
		try { pConfig.save(pFile); return true; }
		catch (Exception e) { e.printStackTrace(); return false; }
	}

}
