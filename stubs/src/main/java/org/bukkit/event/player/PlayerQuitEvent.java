package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in of the server API's quit event, not the real one. */
public class PlayerQuitEvent {

	/**
	 * Carries no quit message, unlike Bukkit's event.
	 */
	private final Player player;

	public PlayerQuitEvent(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}
}
