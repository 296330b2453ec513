/*
 * Bukkit plugin entry point that wires the chat system together. onEnable publishes the instance
 * in the static plugin field, writes default settings to the config file, binds the tc command to
 * CMD_TeamChat and registers the chat and join listeners. M_Message reads every text through
 * getPlugin(), so the field must be set and the config loaded before any message is built,
 * including the startup line printed last.
 */
package de.ellario.chat;

import de.ellario.chat.cmds.CMD_TeamChat;
import de.ellario.chat.listener.L_Chat;
import de.ellario.chat.listener.L_Join;
import de.ellario.chat.manager.M_Message;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		loadConfig();
		registerCmds();
		registerListener();
		System.out.println(M_Message.Prefix() + "§aDas Plugin wurde erfolgreich gestartet.");
	}
	
	private void registerListener() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new L_Chat(), this);
		pm.registerEvents(new L_Join(), this);
	}

	private void registerCmds() {
		// getCommand looks up the name declared in the plugin description, so tc must be declared
		// there.
		getCommand("tc").setExecutor(new CMD_TeamChat());
	}
	private void loadConfig() {


		getConfig().options().header("Bei den Punkten von Color bitte nur Color Codes verwenden. \n"
				+ " \n "
				+ "System Prefix = %prefix% \n "
				+ "TeamChat Prefix = %teamchatprefix% \n "
				+ "Spieler + Pex rang = %player% \n"
				+ " \n");
		
		// Texts use & color codes, which M_Message turns into § codes when it reads them.
		getConfig().addDefault("Chat.Prefix.System", "&8[&6Chat System&8]");
		getConfig().addDefault("Chat.Prefix.TeamChat", "&8[&4TeamChat&8]");
		getConfig().addDefault("Chat.Prefix.Broadcast", "&8[&aRundruf&8]");
		getConfig().addDefault("Chat.Color.TeamChat", "&a");
		getConfig().addDefault("Chat.Color.Broadcast", "&a");
		getConfig().addDefault("Chat.Color.Auto", "&a");
		getConfig().addDefault("Chat.Message.TeamChat.An.Self", "%teamchatprefix% &7Du hast dich im &6Team Chat &aeingeloggt&7.");
		getConfig().addDefault("Chat.Message.TeamChat.Aus.Self", "%teamchatprefix% &7Du hast dich im &6Team Chat &4ausgeloggt&7.");
		getConfig().addDefault("Chat.Message.Kein_Spieler", "%prefix% &cDu musst ein Spieler sein.");
		getConfig().addDefault("Chat.Message.Keine_Rechte", "%prefix% &cDafür hast du keine Rechte.");
		getConfig().addDefault("Chat.CommandMessage.TeamChat", "%prefix% &cBitte benutze &6/tc&c.");

		
		// Missing keys are copied in and saved, so values already edited in the file stay as they
		// are.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		
	}

	@Override
	public void onDisable() {
		System.out.println(M_Message.Prefix() + "§4Das Plugin wurde erfolgreich gestoppt.");
	}
	
	public static Main getPlugin(){
		return plugin;
	}
}
