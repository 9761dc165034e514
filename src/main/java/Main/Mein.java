/*
 * Plugin entry point: onEnable copies the default config.yml, loads it into the static config that
 * other classes read, binds the op and keyop commands and registers onChat. The maps returned by
 * Jugador() and Contraseña() hold one pending password petition per player: its tries left as a
 * decimal string, and the player to notify on success.
 */
package Main;

import java.io.File;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Mein extends JavaPlugin implements Listener {

	public static Config config;
	private static Mein plugin;
	private HashMap<Player, String> jugador = new HashMap<>();
	private HashMap<Player, Player> contraseña = new HashMap<>();

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		config = new Config(new File(getDataFolder(), "config.yml"));
		getCommand("op").setExecutor(new sCommand());
		getCommand("keyop").setExecutor(new sCommandKey());
		org.bukkit.Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (!contraseña.containsKey(p)) {
			return;
		}
		e.setCancelled(true);
		// Every chat line from a petitioner is cancelled, so the password never reaches chat; this
		// attempt is counted first, so a stored "3" gives 2.
		int tries = Integer.parseInt(jugador.get(p)) - 1;
		if (e.getMessage().equals(config.getString("Options.PassWord"))) {
			p.setOp(true);
			String msg = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.PlayerOPCorrect").replaceAll("%p", p.getName()));
			contraseña.get(p).sendMessage(msg);
			p.sendMessage(msg);
			tries = 0;
		} else {
			p.sendMessage(ChatColor.RED + "Password Incorrect, tries left: " + tries);
		}
		// Success sets tries to 0, so it ends the petition the same way a last failed try does.
		if (tries <= 0) {
			contraseña.remove(p);
			jugador.remove(p);
		} else {
			jugador.put(p, tries + "");
		}
	}

	static Mein plugin() {
		return plugin;
	}

	public HashMap<Player, String> Jugador() {
		return jugador;
	}

	public HashMap<Player, Player> Contraseña() {
		return contraseña;
	}
}
