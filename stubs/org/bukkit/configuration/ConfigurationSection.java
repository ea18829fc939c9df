// Server stand-in.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Values by dotted path over nested maps
public class ConfigurationSection {

	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) { this.map = map; }

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		return child == null ? null : child.get(path.substring(dot + 1));
	}

	// A null value removes the path
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) map.remove(path);
			else map.put(path, value);
			return;
		}
		ConfigurationSection child = getConfigurationSection(path.substring(0, dot));
		if (child == null && value == null) return;
		if (child == null) child = createSection(path.substring(0, dot));
		child.set(path.substring(dot + 1), value);
	}

	public boolean contains(String path) { return get(path) != null; }

	public ConfigurationSection createSection(String path) {
		set(path, new LinkedHashMap<String, Object>());
		return getConfigurationSection(path);
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/**
	 * The deep flag is ignored, so only this level's keys come back; Bukkit also lists nested
	 * paths when it is true.
	 */
	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<String>(map.keySet()); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
		}
		return list;
	}
}
