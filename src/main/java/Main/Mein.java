package Main;

import java.io.File;
import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Mein extends JavaPlugin {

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
	}

	static Mein t() {
		return plugin;
	}

	public HashMap<Player, String> Jugador() {
		return jugador;
	}

	public HashMap<Player, Player> Contraseña() {
		return contraseña;
	}
}
