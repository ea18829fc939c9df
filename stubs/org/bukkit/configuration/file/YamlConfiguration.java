// Server stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	// A missing file loads empty
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.exists()) return config;
		try (InputStream in = new FileInputStream(file)) {
			Object data = yaml().load(in);
			if (data instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) config.set(String.valueOf(entry.getKey()), entry.getValue());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			yaml().dump(write(), out);
		}
	}
}
