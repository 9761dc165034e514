/*
 * Binds a YAML configuration to one file: construction loads it at once, reloadConfig rereads it,
 * saveConfig rewrites it, and an IOException only prints its stack trace.
 */
package Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config extends YamlConfiguration {

	private File file;

	public Config(File file) {
		this.file = file;
		reloadConfig();
	}

	public void reloadConfig() {
		try {
			load(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveConfig() {
		try {
			save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
