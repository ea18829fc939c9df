/*
 * A named group that holds an insertion-ordered set of users and a list of power names with no
 * duplicates. Equality and hashing ignore the case of the name, so "Red" and "RED" count as one
 * group in sets and maps.
 */
package me.brinotia.s86powers.powers.users;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PowerGroup {
	
	private String name;
	/**
	 * PowerUser does not override equals, so duplicates are found by identity, and a member is
	 * kept once only if callers pass the same PowerUser instance.
	 */
	private Set<PowerUser> roster = new LinkedHashSet<PowerUser>();
	private List<String> powers = new ArrayList<String>();
	
	public PowerGroup(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void addMember(PowerUser user) {
		roster.add(user);
	}
	
	public void addPower(String power) {
		if (!powers.contains(power))
			powers.add(power);
	}
	
	public Set<PowerUser> getRoster() {
		return roster;
	}
	
	public List<String> getRosterList() {
		List<String> names = new ArrayList<String>();
		for (PowerUser user : roster) {
			names.add(user.getName());
		}
		return names;
	}
	
	/**
	 * A List, so the config writes a plain list.
	 */
	public List<String> getPowers() {
		return powers;
	}
	
	/**
	 * Names match ignoring case, as GroupConfig.getGroup does.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof PowerGroup && ((PowerGroup) o).name.equalsIgnoreCase(name);
	}
	
	@Override
	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

}
