/*
 * Clears a player from M_List.AntiTeamChat on join and on quit, so each session starts logged into
 * team chat.
 */
package de.ellario.chat.listener;

import de.ellario.chat.manager.M_List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class L_Join implements Listener{
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(M_List.AntiTeamChat.contains(p)){
			M_List.AntiTeamChat.remove(p);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		// Players who quit are not kept in the list.
		M_List.AntiTeamChat.remove(e.getPlayer());
	}
}
