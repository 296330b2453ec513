package de.ellario.chat.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Shared by the asynchronous chat handler as well as the command and join handlers. The contains
 * check before add keeps each player listed at most once.
 * It is synchronized for that sharing.
 */
public class M_List {

	// players who have logged out of the team chat
	public static List<Player> AntiTeamChat = Collections.synchronizedList(new ArrayList<Player>());
	
}
