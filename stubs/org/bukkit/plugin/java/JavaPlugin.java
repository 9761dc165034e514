// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.Command;

public class JavaPlugin {
	public String name;
	public final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {}

	public File getDataFolder() { return new File("plugins", name); }

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Command getCommand(String name) { return commands.get(name); }
}
