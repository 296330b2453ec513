/*
 * Toggles whether a player receives team chat, with membership in M_List.AntiTeamChat meaning
 * logged out. Only a player with Chat.TeamChat who gives no arguments is toggled; the other cases
 * get a message from M_Message. On each toggle, the other permitted players still in team chat are
 * told, with the player's PermissionsEx prefix in front of the name.
 */
package de.ellario.chat.cmds;

import de.ellario.chat.manager.M_List;
import de.ellario.chat.manager.M_Message;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CMD_TeamChat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(p.hasPermission("Chat.TeamChat")){
				if(args.length == 0){
					// A listed player is logged out, so this branch logs them back in; the notice
					// goes out before the removal, so the player gets only their own confirmation.
					if(M_List.AntiTeamChat.contains(p)){
						for(Player team : Bukkit.getOnlinePlayers()){
							if(team.hasPermission("Chat.TeamChat")){
								if(!M_List.AntiTeamChat.contains(team)){
									team.sendMessage(M_Message.TeamPrefix()+M_Message.TeamChatColor()+" Der Spieler "+PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+M_Message.TeamChatColor()+" hat sich im §6Team Chat §aeingeloggt"+M_Message.TeamChatColor()+".");

								}
							}
						}
						M_List.AntiTeamChat.remove(p);
						p.sendMessage(M_Message.TeamChatAnSelf());
					} else {
						// The player is added before the loop, so the notice skips them.
						M_List.AntiTeamChat.add(p);
						p.sendMessage(M_Message.TeamChatAusSelf());
						for(Player team : Bukkit.getOnlinePlayers()){
							if(team.hasPermission("Chat.TeamChat")){
								if(!M_List.AntiTeamChat.contains(team)){
									team.sendMessage(M_Message.TeamPrefix()+M_Message.TeamChatColor()+" Der Spieler "+PermissionsEx.getUser(p).getPrefix().replaceAll("&", "§")+p.getDisplayName()+M_Message.TeamChatColor()+" hat sich aus dem §6Team Chat §4ausgeloggt"+M_Message.TeamChatColor()+".");
								}
							}
						}
					}
				} else {
					p.sendMessage(M_Message.TcCommandFalse());
				}
			} else {
				p.sendMessage(M_Message.NoPerms());
			}
		} else {
			sender.sendMessage(M_Message.NoPlayer());
		}
		// Each case has sent its own message, so Bukkit is told the command was handled and shows no
		// usage text.
		return true;
	}

}
