package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in of the server API's entry point, not the real one. */
public final class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> onlinePlayers = new ArrayList<Player>();

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	/**
	 * Mutable here; Bukkit's own online-player view cannot be modified.
	 */
	public static List<Player> getOnlinePlayers(){
		return onlinePlayers;
	}
}
