/*
 * Keeps an in-memory set of power groups in a static field and mirrors it to the groups section of
 * gConfig. load reads each configured group, its members and its powers into the set, folding the
 * legacy defense, offense and passive lists into the power list. save drops sections that match no
 * group, rewrites the rest and writes gFile. All state is static, so every caller shares one set,
 * and load should run before save, since save deletes any section whose name matches no group in
 * the set.
 */
package me.brinotia.s86powers.configs;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import me.brinotia.s86powers.powers.users.PowerGroup;

public class GroupConfig extends Config {
	
	/**
	 * Shared by every caller; the duplicate checks in addGroup and the adds in load rely on
	 * PowerGroup's equals and hashCode.
	 */
	private static Set<PowerGroup> gList = new HashSet<PowerGroup>();
	
	public GroupConfig() { super(plugin); }

	/**
	 * Returns true only when the group was not already present; adding a group equal to one in the
	 * set changes nothing and returns false.
	 */
	public static boolean addGroup(PowerGroup group) {
		if (!gList.contains(group))
			return gList.add(group);
		else
			return false;
	}
	
	/**
	 * Names are matched ignoring case, so a lookup for any case of a stored group's name finds it;
	 * returns null when the set is empty or nothing matches.
	 */
	public static PowerGroup getGroup(String name) {		
		if ((gList == null) || (gList.isEmpty())) return null;		
		for (PowerGroup group : gList) {
			if (group.getName().equalsIgnoreCase(name))
				return group;
		}		
		return null;
	}
	
	public static Set<PowerGroup> getGroupList() {
		return gList;
	}
	
	public static void load() {
		
		boolean save = false;
		
		// Load Group List
		if (!gConfig.contains("groups")) return;
		if (gConfig.getConfigurationSection("groups").getKeys(false).isEmpty()) return;
		for (final String name : gConfig.getConfigurationSection("groups").getKeys(false)) {
			
			// An existing group with the same name is reused, so a second load merges config data
			// into it instead of adding another group.
			PowerGroup group = getGroup(name);			
			if (group == null) group = new PowerGroup(name);
			
			// Load Group Members
			if (gConfig.contains("groups." + name + ".members")) {
				if (!gConfig.getStringList("groups." + name + ".members").isEmpty()) {
					for (final String member : gConfig.getStringList("groups." + name + ".members")) {
						// Names that PlayerConfig cannot resolve to a user are skipped without
						// notice.
						if (PlayerConfig.getUser(member) != null)
							group.addMember(PlayerConfig.getUser(member));
					}
				}
			}
	
			// Load Power List
			final Set<String> pwList = new HashSet<String>();
			// pwList is a set, so a power listed in several places ends up once: with powers [a]
			// and defense [a, b], pwList becomes {a, b}.
			if (gConfig.contains("groups." + name + ".powers")) {
				if (!gConfig.getStringList("groups." + name + ".powers").isEmpty()) 
					pwList.addAll(gConfig.getStringList("groups." + name + ".powers"));
			}
			
			// Fix Old Configs
			if (gConfig.contains("groups." + name + ".defense")) {
				if (!gConfig.getStringList("groups." + name + ".defense").isEmpty()) {
					pwList.addAll(gConfig.getStringList("groups." + name + ".defense"));
					// The legacy key is removed so a later load does not read it again, and
					// setting save makes that removal reach the file.
					gConfig.set("groups." + name + ".defense", null);
					save = true;
				}
			}
			
			// Fix Old Configs
			if (gConfig.contains("groups." + name + ".offense")) {
				if (!gConfig.getStringList("groups." + name + ".offense").isEmpty()) {
					pwList.addAll(gConfig.getStringList("groups." + name + ".offense"));
					gConfig.set("groups." + name + ".offense", null);
					save = true;
				}
			}
			
			// Fix Old Configs
			if (gConfig.contains("groups." + name + ".passive")) {
				if (!gConfig.getStringList("groups." + name + ".passive").isEmpty()) {
					pwList.addAll(gConfig.getStringList("groups." + name + ".passive"));
					gConfig.set("groups." + name + ".passive", null);
					save = true;
				}
			}						
			
			if (pwList != null && !pwList.isEmpty()) {
				for (String power : pwList) {
					group.addPower(power);
				}
			}
			
			// Add group to gList
			gList.add(group);
			
		}
		
		// Writes back only when at least one legacy list was migrated, so a plain load leaves the
		// file as it was.
		if (save) save();
		
	}
	
	public static boolean removeGroup(PowerGroup group) {
		return gList.remove(group);
	}
	
	public static boolean save() {
		
		// Create Groups List
		if (!gConfig.contains("groups")) gConfig.createSection("groups");
		
		// Remove Old Groups
		if (gConfig.get("groups") != null)
			if (gConfig.getConfigurationSection("groups").getKeys(false) != null)
				if (!gConfig.getConfigurationSection("groups").getKeys(false).isEmpty())
					for (final String name : gConfig.getConfigurationSection("groups").getKeys(false)) {
						// Because getGroup ignores case, a section is removed only when no group
						// in the set has its name in any case; a group taken out with removeGroup
						// loses its section here.
						if (getGroup(name) == null)
							gConfig.set("groups." + name, null);
					}
		
		for (final PowerGroup group : gList) {
			
			// Create Section
			if (!gConfig.contains("groups." + group.getName()))
				gConfig.createSection("groups." + group.getName());
			
			// Save Members
			if (group.getRoster() != null && !group.getRoster().isEmpty()) {
				if (!gConfig.contains("groups." + group.getName() + ".members"))
					gConfig.createSection("groups." + group.getName() + ".members");				
				// The stored value comes from getRosterList, while the roster itself is only
				// checked for emptiness.
				gConfig.set("groups." + group.getName() + ".members", group.getRosterList());
			}
			// A null or empty roster removes any stored members key, so a group emptied in memory
			// does not keep its old members in the file.
			if (group.getRoster() == null || group.getRoster().isEmpty()) {
				if (gConfig.contains("groups." + group.getName() + ".members"))
					gConfig.set("groups." + group.getName() + ".members", null);				
			}
			
			// Save Powers
			if (group.getPowers() != null && !group.getPowers().isEmpty()) {
				if (!gConfig.contains("groups." + group.getName() + ".powers"))
					gConfig.createSection("groups." + group.getName() + ".powers");				
				gConfig.set("groups." + group.getName() + ".powers", group.getPowers());
			}
			// Clears a stale powers list once the group has no powers.
			if (group.getPowers() == null || group.getPowers().isEmpty()) {
				if (gConfig.contains("groups." + group.getName() + ".powers"))
					gConfig.set("groups." + group.getName() + ".powers", null);
			}
			
		}
		
		// Returns true when the file write succeeds; any exception is printed and reported as
		// false, and the changes already made to gConfig stay in memory.
		try { gConfig.save(gFile); return true; }
		catch (Exception e) { e.printStackTrace(); return false; }
		
	}

}
