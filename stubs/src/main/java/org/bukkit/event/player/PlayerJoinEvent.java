package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in of the server API's join event, not the real one. */
public class PlayerJoinEvent {

	/**
	 * Carries no join message, unlike Bukkit's event.
	 */
	private final Player player;

	public PlayerJoinEvent(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}
}
