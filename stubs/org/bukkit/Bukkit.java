// Stand-in for the Bukkit API and a game server.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static final CommandSender console = message -> System.out.println(message);
	private static JavaPlugin plugin;
	private static PluginManager pluginManager;

	public static Player getPlayer(String name) {
		Player player = players.get(name);
		// Matches the exact name only, while Bukkit's getPlayer also falls back to a name prefix.
		return player != null && player.online ? player : null;
	}

	/**
	 * Creates and keeps a Player for any new name, so each name maps to one object; Bukkit's
	 * version returns an OfflinePlayer.
	 */
	public static Player getOfflinePlayer(String name) { return players.computeIfAbsent(name, Player::new); }

	public static PluginManager getPluginManager() { return pluginManager; }

	public static void start() throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name));
		}
		plugin.onEnable();
	}

	// One typed line: "NAME", "NAME /cmd args", "console /cmd args" or "NAME text" (chat).
	public static void handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +", 2);
		if (words[0].isEmpty()) return;
		CommandSender sender = words[0].equals("console") ? console : getOfflinePlayer(words[0]);
		if (sender instanceof Player) ((Player) sender).online = true;
		if (words.length < 2) return;
		if (words[1].startsWith("/")) {
			String[] args = words[1].substring(1).split(" +");
			Command command = plugin.getCommand(args[0]);
			if (command == null) sender.sendMessage("Unknown command");
			else command.executor.onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length));
		} else if (sender instanceof Player) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender, words[1]);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) System.out.println("<" + words[0] + "> " + words[1]);
		}
	}

	public static void main(String[] args) throws Exception {
		start();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) handle(in.nextLine());
	}
}
