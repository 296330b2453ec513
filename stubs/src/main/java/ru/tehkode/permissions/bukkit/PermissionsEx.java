package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

/**
 * Stand-in of PermissionsEx, not the real one: a player's prefix is read from
 * plugins/PermissionsEx/permissions.yml (users -> player name -> prefix), "" when not listed.
 */
public class PermissionsEx {

	public static PermissionUser getUser(Player player){
		// Groups are ignored; real PermissionsEx falls back to group prefixes.
		String prefix = new FileConfiguration(new File("plugins/PermissionsEx/permissions.yml")).getString("users." + player.getName() + ".prefix");
		return new PermissionUser(prefix == null ? "" : prefix);
	}
}
