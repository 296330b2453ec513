package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in of the server API's plugin base class, not the real one. */
public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<String, Command>();
	private String name;
	private FileConfiguration config;

	/** For the stand-in server: reads plugin.yml at url, creates the main class and the commands. */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(URL url) throws ReflectiveOperationException {
		ClassLoader loader = new URLClassLoader(new URL[] {url}, JavaPlugin.class.getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		if(commands != null){
			for(String command : commands.keySet()){
				plugin.commands.put(command, new Command());
			}
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name){
		// Exact, case-sensitive name only; Bukkit lowercases the name and also tries the
		// plugin-prefixed form.
		return commands.get(name);
	}

	public FileConfiguration getConfig(){
		if(config == null){
			reloadConfig();
		}
		return config;
	}

	public void saveConfig(){
		getConfig().save();
	}

	public void reloadConfig(){
		// Unlike Bukkit, no defaults are taken from a config.yml inside the plugin jar.
		config = new FileConfiguration(new File("plugins/" + name, "config.yml"));
	}
}
