package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;

/** Stand-in of the server API's player, not the real one: a message to it is printed. */
public class Player implements CommandSender {

	public final Set<String> permissions = new HashSet<String>();
	private final String name;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public String getDisplayName(){
		return name;
	}

	/**
	 * Only the listed names count; Bukkit also applies operator status and permission defaults.
	 */
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message){
		System.out.println("[" + name + "] " + message);
	}
}
