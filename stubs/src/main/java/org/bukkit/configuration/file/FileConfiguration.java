// Stand-in for the Bukkit API: config.yml, with the jar's one as defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values, defaults;
	private boolean copyDefaults;
	private String header;

	public FileConfiguration(File file, InputStream jarConfig) {
		this.file = file;
		defaults = load(jarConfig);
		try (InputStream in = file.exists() ? Files.newInputStream(file.toPath()) : null) {
			values = load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> load(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * A path here is one top-level key; Bukkit reads dots in a path as nested sections.
	 */
	public String getString(String path) {
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public Options options() {
		return new Options();
	}

	/**
	 * Bukkit's FileConfiguration has no argument-free save; here it writes to the file it was
	 * loaded from.
	 */
	public void save() {
		Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : values);
		saved.putAll(values);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			if (header != null) {
				out.write("# " + header.replace("\n", "\n# ") + "\n");
			}
			out.write(new Yaml().dumpAsMap(saved));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class Options {
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}

		public Options header(String value) {
			header = value;
			return this;
		}

		// Would copy a default config's header; defaults here have none.
		public Options copyHeader(boolean value) {
			return this;
		}
	}
}
