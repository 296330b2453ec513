package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in of the server API's YAML file configuration, not the real one. Paths look like "Chat.Prefix.System". */
public class FileConfiguration {

	public class Options {

		public Options header(String text){
			header = text;
			return this;
		}

		public Options copyDefaults(boolean value){
			copyDefaults = value;
			return this;
		}
	}

	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private String header;
	private boolean copyDefaults;

	public FileConfiguration(File file){
		this.file = file;
		try {
			if(file.exists()){
				// Invalid YAML throws here, whereas Bukkit's YamlConfiguration.loadConfiguration
				// logs it and returns an empty configuration.
				read("", new Yaml().load(Files.readString(file.toPath())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void read(String path, Object node){
		if(node instanceof Map){
			for(Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()){
				read(path + entry.getKey() + ".", entry.getValue());
			}
		} else if(node != null){
			values.put(path.substring(0, path.length() - 1), node);
		}
	}

	public Options options(){
		return new Options();
	}

	public void addDefault(String path, Object value){
		defaults.put(path, value);
	}

	public String getString(String path){
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}

	/** Writes the header as # lines, the file's values and, with copyDefaults, the defaults of paths it lacks. */
	@SuppressWarnings("unchecked")
	public void save(){
		Map<String, Object> tree = new LinkedHashMap<String, Object>();
		Map<String, Object> all = new LinkedHashMap<String, Object>(values);
		if(copyDefaults){
			defaults.forEach(all::putIfAbsent);
		}
		all.forEach((path, value) -> {
			Map<String, Object> node = tree;
			String[] keys = path.split("\\.");
			for(int i = 0; i < keys.length - 1; i++){
				node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
			}
			node.put(keys[keys.length - 1], value);
		});
		String text = header == null ? "" : "# " + header.replace("\n", "\n# ") + "\n";
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			// Bukkit's save takes the target file and throws IOException; this one writes back to
			// its own file and wraps failures unchecked.
			Files.writeString(file.toPath(), text + new Yaml(options).dump(tree));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
