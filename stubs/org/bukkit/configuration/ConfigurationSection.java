// Server stand-in.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Values by dotted path; nested sections hold the parts after each dot
public class ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<String, Object>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) return map.get(path);
		Object child = map.get(path.substring(0, dot));
		return child instanceof ConfigurationSection ? ((ConfigurationSection) child).get(path.substring(dot + 1)) : null;
	}

	// A null value removes the path
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) map.remove(path);
			else map.put(path, value instanceof Map ? read((Map<?, ?>) value) : value);
			return;
		}
		String key = path.substring(0, dot);
		if (!(map.get(key) instanceof ConfigurationSection)) {
			if (value == null) return;
			map.put(key, new ConfigurationSection());
		}
		((ConfigurationSection) map.get(key)).set(path.substring(dot + 1), value);
	}

	public boolean contains(String path) { return get(path) != null; }

	public ConfigurationSection createSection(String path) {
		set(path, new ConfigurationSection());
		return (ConfigurationSection) get(path);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public Set<String> getKeys(boolean deep) { return new LinkedHashSet<String>(map.keySet()); }

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		if (get(path) instanceof List) {
			for (Object value : (List<?>) get(path)) list.add(String.valueOf(value));
		}
		return list;
	}

	private static ConfigurationSection read(Map<?, ?> values) {
		ConfigurationSection section = new ConfigurationSection();
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			if (entry.getValue() != null) section.map.put(String.valueOf(entry.getKey()), entry.getValue() instanceof Map ? read((Map<?, ?>) entry.getValue()) : entry.getValue());
		}
		return section;
	}

	protected Map<String, Object> write() {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			values.put(entry.getKey(), entry.getValue() instanceof ConfigurationSection ? ((ConfigurationSection) entry.getValue()).write() : entry.getValue());
		}
		return values;
	}
}
