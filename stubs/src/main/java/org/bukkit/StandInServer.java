package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Minecraft server, not the real one: loads the jars in plugins/ of its working
 * folder, then runs the console lines of the README until "stop".
 */
public class StandInServer {

	private static final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private static final Map<String, Player> players = new HashMap<String, Player>();

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars){
			load(jar.toURI().toURL());
		}
		run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	public static void load(URL url) throws ReflectiveOperationException {
		JavaPlugin plugin = JavaPlugin.load(url);
		plugins.add(plugin);
		// Unlike a real server, there is no onLoad step; onEnable runs as soon as the plugin is
		// built.
		plugin.onEnable();
	}

	public static void run(BufferedReader in) throws IOException {
		for(String line; (line = in.readLine()) != null && !line.equals("stop");){
			try {
				handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		for(JavaPlugin plugin : plugins){
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
		plugins.clear();
		players.clear();
		Bukkit.getOnlinePlayers().clear();
	}

	private static void handle(String line){
		String[] words = line.split(" ");
		int colon = line.indexOf(": ");
		Player player = colon > 0 ? players.get(line.substring(0, colon)) : null;
		if(words[0].equals("join")){
			player = players.computeIfAbsent(words[1], Player::new);
			player.permissions.clear();
			player.permissions.addAll(Arrays.asList(words).subList(2, words.length));
			Bukkit.getOnlinePlayers().remove(player);
			Bukkit.getOnlinePlayers().add(player);
			Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		} else if(words[0].equals("quit")){
			player = players.get(words[1]);
			Bukkit.getOnlinePlayers().remove(player);
			Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
		} else if(line.startsWith("/")){
			command(System.out::println, line.substring(1));
		} else if(Bukkit.getOnlinePlayers().contains(player) && line.startsWith("/", colon + 2)){
			command(player, line.substring(colon + 3));
		} else if(Bukkit.getOnlinePlayers().contains(player)){
			// A real server fires this off the main thread and sends the event's format to its
			// recipients; here it runs inline, and every online player gets '<name> message'.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.substring(colon + 2));
			Bukkit.getPluginManager().callEvent(event);
			if(!event.isCancelled()){
				for(Player all : Bukkit.getOnlinePlayers()){
					all.sendMessage("<" + player.getName() + "> " + event.getMessage());
				}
			}
		} else {
			System.out.println("Unbekannte Eingabe: " + line);
		}
	}

	private static void command(CommandSender sender, String line){
		String[] words = line.split(" ");
		for(JavaPlugin plugin : plugins){
			Command command = plugin.getCommand(words[0]);
			if(command != null){
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unbekannter Befehl: /" + words[0]);
	}
}
