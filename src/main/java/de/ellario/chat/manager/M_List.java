package de.ellario.chat.manager;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Shared by the asynchronous chat handler as well as the command and join handlers. The contains
 * check before add keeps each player listed at most once.
 */
public class M_List {

	// players who have logged out of the team chat
	public static ArrayList<Player> AntiTeamChat = new ArrayList<Player>();
	
}
