// Stand-in for the Bukkit API and a game server.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = message -> System.out.println(message);
	private static JavaPlugin plugin;

	public static Player getPlayer(String name) {
		Player player = players.get(name);
		return player != null && player.online ? player : null;
	}

	public static Player getOfflinePlayer(String name) { return players.computeIfAbsent(name, Player::new); }

	// Loads the plug-in that plugin.yml names and enables it, with no player known yet.
	public static void start() throws Exception {
		players.clear();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name));
		}
		plugin.onEnable();
	}

	// One typed line: "NAME" brings NAME online, "NAME /cmd args" or "console /cmd args" runs a command.
	public static void handle(String line) {
		String[] words = line.trim().split(" +", 2);
		if (words[0].isEmpty()) return;
		CommandSender sender = words[0].equals("console") ? console : getOfflinePlayer(words[0]);
		if (sender instanceof Player) ((Player) sender).online = true;
		if (words.length < 2) return;
		if (words[1].startsWith("/")) {
			String[] args = words[1].substring(1).split(" +");
			Command command = plugin.getCommand(args[0]);
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else {
				command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
			}
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) handle(line);
	}
}
