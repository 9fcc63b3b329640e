/*
 * A missing file silently gives an empty configuration, and a read failure throws; Bukkit logs
 * either one.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API's YamlConfiguration: read and written with SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(reader);
				if (loaded != null) {
					config.values.putAll(loaded);
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	/** With copyDefaults, each default missing from the file is written into it first. */
	public void save(File file) throws IOException {
		if (options().copyDefaults) {
			defaults.forEach((path, value) -> {
				if (getSet(path) == null) {
					set(path, value);
				}
			});
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, writer);
		}
	}
}
