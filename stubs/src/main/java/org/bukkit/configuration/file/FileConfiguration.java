/*
 * File values are kept as nested maps, but defaults stay flat under the full dotted path. A
 * non-Boolean set value makes getBoolean false here, where Bukkit falls back to the default.
 */
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the Bukkit API's FileConfiguration: dotted paths name nested sections. */
public abstract class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>();
	Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Map<String, Object> getDefaults() {
		return defaults;
	}

	public void setDefaults(Map<String, Object> defaults) {
		this.defaults = defaults;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) {
		// a value set in the file comes before its default
		Object value = getSet(path);
		return value != null ? value : defaults.get(path);
	}

	Object getSet(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}
}
