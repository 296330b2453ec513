package org.bukkit.command;

/** Stand-in of the server API's plugin command, not the real one: a command declared in plugin.yml. */
public class Command {

	/**
	 * Stays null without setExecutor, whereas Bukkit falls back to the owning plugin.
	 */
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args){
		// Like the server, answers a command that returns false with its usage text, here /LABEL.
		boolean handled = executor.onCommand(sender, this, label, args);
		if(!handled){
			sender.sendMessage("/" + label);
		}
		return handled;
	}
}
