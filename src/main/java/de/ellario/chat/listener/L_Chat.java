/*
 * Takes over all chat: each message is cancelled and then sent by this handler straight to online
 * players. A leading @t from a Chat.TeamChat holder goes to team chat members not in
 * M_List.AntiTeamChat, a leading @bc from a Chat.Broadcast holder goes to everyone, and anything
 * else is formatted as normal chat by permission tier. It runs on the asynchronous chat thread and
 * reads the same shared list as the /tc command.
 */
package de.ellario.chat.listener;

import de.ellario.chat.manager.M_List;
import de.ellario.chat.manager.M_Message;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class L_Chat implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		
		e.setCancelled(true);
		
		if(e.getMessage().startsWith("@t") && p.hasPermission("Chat.TeamChat")){
			// A listed sender's message is sent to no one, since the event is already cancelled.
			if(!M_List.AntiTeamChat.contains(p)){
				for(Player team : Bukkit.getOnlinePlayers()){
					if(team.hasPermission("Chat.TeamChat")){
						if(!M_List.AntiTeamChat.contains(team)){
							// Only the first @t is cut, so "@thi" reads "hi"; & becomes §, and
							// "<3" turns into a heart that the next replacement wraps again,
							// ending as §4§4❤§a§a, red and then back to green.
							team.sendMessage(M_Message.TeamPrefix() +" "+PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+"§8 : "+M_Message.TeamChatColor()+e.getMessage().replaceFirst("@t", "").replaceAll("&", "§").replaceAll("<3", "§4❤§a").replaceAll("❤", "§4❤§a").replaceAll("❥", "§0❥§a"));
						}
					}
				}
			}
			if(M_List.AntiTeamChat.contains(p)){
				e.setCancelled(true);
			}
		} else if(e.getMessage().startsWith("@bc") && p.hasPermission("Chat.Broadcast")){
			for (Player all : Bukkit.getOnlinePlayers()) {
				all.sendMessage(M_Message.BroadCastPrefix() + M_Message.BroadCastColor() + e.getMessage().replaceFirst("@bc", "").replaceAll("&", "§").replaceAll("<3", "§4❤§a").replaceAll("❤", "§4❤§a").replaceAll( "❥", "§0❥§a") );
			}
		} else {
			// Also takes @t and @bc messages of players without that permission.
			// Permission tiers are checked in order. AutoColor uses the configured color.
			// ChatColor allows & codes on gray. Otherwise & codes stay literal.
			if(p.hasPermission("Chat.AutoColor")) {
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+"§8 : "+M_Message.AutoChatColor()+e.getMessage().replaceAll("&", "§").replaceAll("<3", "§4❤§a").replaceAll("❤", "§4❤§a").replaceAll("❥", "§0❥§a"));
				}
			} else if(p.hasPermission("Chat.ChatColor")){
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage(PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+"§8 : §7"+e.getMessage().replaceAll("&", "§").replaceAll("<3", "§4❤§7").replaceAll("❤", "§4❤§7").replaceAll("❥", "§0❥§7"));
				}
			} else {
				for(Player all : Bukkit.getOnlinePlayers()){
					// Without & conversion, a typed "&c" shows as written.
					all.sendMessage(PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+"§8 : §7"+e.getMessage().replaceAll("<3", "§4❤§7").replaceAll("❤", "§4❤§7").replaceAll("❥", "§0❥§7"));
				}
			}
		}
	}
	
}
