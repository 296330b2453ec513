package org.bukkit.command;

/** Stand-in of the server API's command sender, not the real one. */
public interface CommandSender {

	void sendMessage(String message);
}
