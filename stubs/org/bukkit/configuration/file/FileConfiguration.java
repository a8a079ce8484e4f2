// Stand-in for the Bukkit API (the Minecraft server's): a config of nested sections reached by
// dotted paths, with a config of defaults behind it, saved as YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	/** The value at the path, or the default's where the config lacks it. */
	public Object get(String path) {
		Object value = values;
		for (String key : path.split("[.]")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("[.]");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value is kept under its key here and saves as null, unlike Bukkit, whose set
		// removes the key.
		section.put(keys[keys.length - 1], value);
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Options options() {
		return new Options();
	}

	public class Options {
		/** When true, save also writes every default the config lacks. */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			addMissing(values, defaults.values);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> section, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object value = section.get(entry.getKey());
			if (value == null) {
				// A missing section gets a map of its own, so that the defaults' maps are not shared.
				value = entry.getValue() instanceof Map ? new LinkedHashMap<String, Object>() : entry.getValue();
				section.put(entry.getKey(), value);
			}
			if (value instanceof Map && entry.getValue() instanceof Map) {
				addMissing((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
			}
		}
	}
}
