// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class YamlConfiguration {
	private Map<String, Object> root;

	public void load(File file) throws IOException { root = new Yaml().load(Files.readString(file.toPath())); }

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}

	private Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		return node;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	/**
	 * Returns the stored list itself, while Bukkit builds a new list of strings from its elements.
	 */
	public List<String> getStringList(String path) { return get(path) instanceof List ? (List<String>) get(path) : List.of(); }

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> node = root;
		for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], k -> new HashMap<>());
		// A null value is stored here, whereas Bukkit's set removes the key.
		node.put(keys[keys.length - 1], value);
	}
}
