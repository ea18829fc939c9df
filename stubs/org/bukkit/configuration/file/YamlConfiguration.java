// Server stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	public YamlConfiguration() { super(new LinkedHashMap<String, Object>()); }

	// A missing file loads empty
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.exists()) return config;
		try (InputStream in = new FileInputStream(file)) {
			Map<String, Object> data = new Yaml().load(in);
			if (data != null) config.map.putAll(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			// Dumps the map with SnakeYAML's default options, unlike Bukkit, which writes block
			// style and its header.
			new Yaml().dump(map, out);
		}
	}
}
