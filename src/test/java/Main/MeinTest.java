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
		Files.deleteIfExists(config);
		Bukkit.start();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.handle("console /op Steve");
		Bukkit.handle("Alex");
	}

	private void says(String line, String text) throws IOException {
		out.reset();
		Bukkit.handle(line);
		assertTrue(line, out.toString("UTF-8").contains(text));
	}

	private void edit(String from, String to) throws IOException {
		Files.writeString(config, Files.readString(config).replace(from, to));
	}

	@Test
	public void serverEnablesPlugin() throws IOException {
		assertTrue(Files.exists(config));
		says("console /keyop", "[§5Key Op§f]");
	}

	@Test
	public void consoleOps() throws IOException {
		says("console /op Ghost", "§cOP Correct for Ghost");
		assertTrue(Bukkit.getOfflinePlayer("Ghost").isOp());
		says("console /op Ghost", "Ghost already have op");
		says("console /op", "please add player");
	}

	@Test
	public void playerOpsWithoutPassword() throws IOException {
		edit("ActivePassword: true", "ActivePassword: false");
		says("console /keyop reload", "Reload Complete");
		says("Steve /op Alex", "[Steve] §aOP Correct for Alex");
		says("Steve /op Ghost", "OP Correct for Ghost");
		assertTrue(Bukkit.getPlayer("Alex").isOp() && Bukkit.getOfflinePlayer("Ghost").isOp());
		says("Steve /op Alex", "Alex is already op");
		says("Bob /op Carl", "[Bob] No permissions");
		says("Steve /op", "please add player");
	}

	@Test
	public void playerAsksForPassword() throws IOException {
		says("Steve /op Alex", "[Steve] §aPetition sent");
		assertFalse(Bukkit.getPlayer("Alex").isOp());
		says("Steve /op Alex", "Alex already has a pending");
		says("Steve /op Steve", "already op");
		says("Steve /op Ghost", "Player is not online");
		edit("Offline-Op: false", "Offline-Op: true");
		says("console /keyop reload", "Reload Complete");
		says("Steve /op Ghost", "OP Correct for Ghost");
		assertTrue(Bukkit.getOfflinePlayer("Ghost").isOp());
	}

	@Test
	public void keyopMenuOnlyForOps() throws IOException {
		says("Steve /keyop", "[Steve]           §creload");
		says("Bob /keyop", "[Bob] §cThis server is proteted");
	}

	@Test
	public void reloadRereadsConfig() throws IOException {
		edit("ActivePassword: true", "ActivePassword: false");
		says("Bob /keyop reload", "No permission");
		says("Steve /op Bob", "Petition sent");
		says("Steve /keyop reload", "KeyOP Reload Complete");
		says("Steve /op Alex", "OP Correct for Alex");
	}

	@Test
	public void changePassword() throws IOException {
		says("Steve /keyop changepass secret123 newpass", "Password Changed newpass");
		says("console /keyop changepass newpass other", "Password Changed other");
		says("Steve /keyop changepass wrong other1", "Password Incorrect wrong");
		says("Steve /keyop changepass other abc", "Minimun character is 5");
		says("Steve /keyop changepass", "Use Correct");
		says("Steve /keyop changepass other", "Use Correct");
		says("Bob /keyop changepass other other1", "No permissions");
		edit("InServer: true", "InServer: false");
		says("console /keyop reload", "Reload Complete");
		says("Steve /keyop changepass other other1", "You no have actived");
		assertTrue(Files.readString(config).contains("PassWord: other"));
	}
}
