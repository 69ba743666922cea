// Stand-in for the server's API: a YAML file's top-level values, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	boolean copyDefaults;

	/** A missing or empty file loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> map = new Yaml().load(reader);
			if (map != null) {
				cfg.values.putAll(map);
			}
		} catch (IOException e) {
		}
		return cfg;
	}

	public String getString(String path) {
		// Ignores values given by addDefault, unlike Bukkit, whose getString falls back to the
		// default when the path has none.
		return Objects.toString(values.get(path), null);
	}

	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void save(File file) throws IOException {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
