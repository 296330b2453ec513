package org.bukkit.command;

/** Stand-in of the server API's command executor, not the real one. */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
