// Stand-in for the Bukkit API, not the real one: a plug-in's config.yml, read and written with
// SnakeYAML. A dotted key path names nested sections; a key may hold spaces and brackets.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private Map<String, Object> values = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	// Reads the file, where there is one.
	public FileConfiguration(File file) {
		this.file = file;
		if (file.isFile()) {
			try (Reader in = new FileReader(file)) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) {
					values = read;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	@SuppressWarnings("unchecked")
	public void addDefault(String path, Object value) {
		Map<String, Object> section = defaults;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	// the value in the file, else the default, else null
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	// 0 when missing or not a number
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	// Writes the file; with copyDefaults, the defaults join it, and keys already there keep
	// their values.
	public void save() throws IOException {
		if (copyDefaults) {
			merge(defaults, values);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(values, out);
		}
	}

	private static Object find(Map<?, ?> section, String path) {
		Object value = section;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object there = into.get(e.getKey());
			if (there == null) {
				into.put(e.getKey(), e.getValue());
			} else if (there instanceof Map && e.getValue() instanceof Map) {
				merge((Map<String, Object>) e.getValue(), (Map<String, Object>) there);
			}
		}
	}
}
