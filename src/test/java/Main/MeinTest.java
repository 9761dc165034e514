/*
 * Runs the plugin inside the simulated server and checks what it prints. Each test starts from a
 * deleted config file and a restarted server, which re-enables the plugin with a fresh default
 * config. The console then ops Steve and Alex comes online, so Steve can petition for Alex while
 * Bob stays a non-op.
 */
package Main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class MeinTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("plugins/OpPassword/config.yml");

	@Before
	public void start() throws Exception {
		// saveDefaultConfig copies only when no file exists, so deleting it undoes edits that an
		// earlier test wrote to disk.
		Files.deleteIfExists(config);
		Bukkit.start();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.handle("console /op Steve");
		// A bare name only marks the player online; no command or chat runs.
		Bukkit.handle("Alex");
	}

	private void says(String line, String text) throws Exception {
		out.reset();
		Bukkit.handle(line);
		assertTrue(out.toString("UTF-8").contains(text));
	}

	@Test
	public void serverEnablesPlugin() throws Exception {
		assertTrue(Files.exists(config));
		says("console /keyop", "[§5Key Op§f]");
	}

	@Test
	public void consoleOps() throws Exception {
		says("console /op Ghost", "OP Correct for Ghost");
		says("console /op Ghost", "already have op");
		says("console /op", "please add");
	}

	@Test
	public void playerOpsWithoutPassword() throws Exception {
		// Changes the loaded configuration directly, with no reload, so the next command sees the
		// new value.
		Mein.config.set("Options.ActivePassword", false);
		says("Steve /op Alex", "[Steve] §aOP Correct for Alex");
		says("Steve /op Ghost", "OP Correct for Ghost");
		assertTrue(Bukkit.getOfflinePlayer("Ghost").isOp());
		says("Steve /op Alex", "Alex is already op");
		says("Bob /op Carl", "No permissions");
		says("Steve /op", "please add");
	}

	@Test
	public void playerAsksForPassword() throws Exception {
		says("Steve /op Alex", "[Alex] §dType the password");
		assertFalse(Bukkit.getPlayer("Alex").isOp());
		says("Steve /op Alex", "Alex already has a petition");
		says("Steve /op Steve", "already op");
		says("Steve /op Ghost", "not online");
		Mein.config.set("Options.Permit-Offline-Op", true);
		says("Steve /op Ghost", "OP Correct for Ghost");
		assertTrue(Bukkit.getOfflinePlayer("Ghost").isOp());
	}

	@Test
	public void keyopMenuOnlyForOps() throws Exception {
		says("Steve /keyop", "[Steve]           §creload");
		says("Bob /keyop", "[Bob] §cThis server is proteted");
	}

	@Test
	public void reloadRereadsConfig() throws Exception {
		// The edit reaches only the disk. The plugin keeps the old value, so Bob still gets a
		// petition, until /keyop reload makes Alex's op immediate.
		Files.writeString(config, Files.readString(config).replace("ActivePassword: true", "ActivePassword: false"));
		says("Bob /keyop reload", "No permission");
		says("Steve /op Bob", "Petition sent");
		says("Steve /keyop reload", "Reload Complete");
		says("Steve /op Alex", "OP Correct");
	}

	@Test
	public void changePassword() throws Exception {
		says("Steve /keyop changepass secret123 newpass", "Password Changed");
		says("console /keyop changepass newpass other", "Password Changed");
		says("Steve /keyop changepass wrong other1", "Password Incorrect wrong");
		says("Steve /keyop changepass other abc", "Minimun character");
		says("Steve /keyop changepass", "Use Correct");
		says("Bob /keyop changepass other other1", "No permissions");
		Mein.config.set("Options.ChangePasswordInServer", false);
		says("Steve /keyop changepass other other1", "You no have actived");
		// Only the first two changes succeed, secret123 to newpass and then newpass to other, and
		// the saved file keeps the last one.
		assertTrue(Files.readString(config).contains("PassWord: other"));
	}

	@Test
	public void rightPasswordInChatOps() throws Exception {
		Bukkit.handle("Steve /op Alex");
		says("Alex secret123", "[Steve] §aOP Correct for Alex");
		// The matching password line is cancelled, so it is never echoed as chat.
		assertFalse(out.toString("UTF-8").contains("<Alex>"));
		assertTrue(Bukkit.getPlayer("Alex").isOp());
	}

	@Test
	public void triesRunOut() throws Exception {
		Bukkit.handle("Steve /op Alex");
		// Three wrong tries count down 2, 1, 0. At 0 the petition is dropped, so the next line is
		// ordinary chat and Steve can petition again.
		says("Alex wrong", "[Alex] §cPassword Incorrect, tries left: 2");
		Bukkit.handle("Alex wrong");
		says("Alex wrong", "tries left: 0");
		says("Alex secret123", "<Alex> secret123");
		assertFalse(Bukkit.getPlayer("Alex").isOp());
		says("Steve /op Alex", "Petition sent");
	}
}
