/*
 * Builds every configured text by reading its key from Main's config on each call, so nothing is
 * cached and the values come from what loadConfig wrote. Each method turns & into §; the message
 * methods then fill in a placeholder with an already converted prefix.
 */
package de.ellario.chat.manager;

import de.ellario.chat.Main;

public class M_Message {
	
	public static String Prefix(){
		String prefix = Main.getPlugin().getConfig().getString("Chat.Prefix.System");
		// As a regex, & has no special meaning, so every ampersand is converted: "&8[&6Chat
		// System&8]" becomes "§8[§6Chat System§8]".
		prefix = prefix.replaceAll("&", "§");
		return prefix;
	}
	
	public static String TeamPrefix(){
		String tcprefix = Main.getPlugin().getConfig().getString("Chat.Prefix.TeamChat");
		tcprefix = tcprefix.replaceAll("&", "§");
		return tcprefix;
	}
	
	public static String BroadCastPrefix(){
		String bcprefix = Main.getPlugin().getConfig().getString("Chat.Prefix.Broadcast");
		bcprefix = bcprefix.replaceAll("&", "§");
		return bcprefix;
	}
	
	/**
	 * Returns a bare code, e.g. "&a" becomes "§a", which callers put in front of their text.
	 */
	public static String TeamChatColor(){
		String tccolor = Main.getPlugin().getConfig().getString("Chat.Color.TeamChat");
		tccolor = tccolor.replaceAll("&", "§");
		return tccolor;
	}
	
	public static String BroadCastColor(){
		String bccolor = Main.getPlugin().getConfig().getString("Chat.Color.Broadcast");
		bccolor = bccolor.replaceAll("&", "§");
		return bccolor;
	}
	
	public static String AutoChatColor(){
		String color = Main.getPlugin().getConfig().getString("Chat.Color.Auto");
		color = color.replaceAll("&", "§");
		return color;
	}


	
	
	
	public static String TeamChatAnSelf(){
		String TcOn = Main.getPlugin().getConfig().getString("Chat.Message.TeamChat.An.Self");
		TcOn = TcOn.replaceAll("&", "§");
		// This is a literal replace, run after the & pass: with the default prefix,
		// "%teamchatprefix% &7Du..." becomes "§8[§4TeamChat§8] §7Du...".
		TcOn = TcOn.replace("%teamchatprefix%", TeamPrefix());
		return TcOn;
	}
	
	public static String TeamChatAusSelf(){
		String TcOff = Main.getPlugin().getConfig().getString("Chat.Message.TeamChat.Aus.Self");
		TcOff = TcOff.replaceAll("&", "§");
		TcOff = TcOff.replace("%teamchatprefix%", TeamPrefix());
		return TcOff;
	}

	
	
	
	public static String NoPlayer(){
		String NoPlayer = Main.getPlugin().getConfig().getString("Chat.Message.Kein_Spieler");
		NoPlayer = NoPlayer.replaceAll("&", "§");
		// Only %prefix% is filled here; other placeholders stay as written.
		NoPlayer = NoPlayer.replace("%prefix%", Prefix());
		return NoPlayer;
	}

	public static String NoPerms(){
		String NoPerms = Main.getPlugin().getConfig().getString("Chat.Message.Keine_Rechte");
		NoPerms = NoPerms.replaceAll("&", "§");
		NoPerms = NoPerms.replace("%prefix%", Prefix());
		return NoPerms;
	}
	
	

	
	
	public static String TcCommandFalse(){
		String TcCmd = Main.getPlugin().getConfig().getString("Chat.CommandMessage.TeamChat");
		TcCmd = TcCmd.replaceAll("&", "§");
		TcCmd = TcCmd.replace("%prefix%", Prefix());
		return TcCmd;
	}

	
}
