/*
 * Handles the op command. A player sender must be op or hold keyop.allow, while the console skips
 * that check and all config options. When Options.ActivePassword is on and the target is online,
 * op is not granted here; instead a pending request is recorded in two maps from Mein.plugin().
 * Jugador maps the target to a try count held as a string, and Contraseña maps the target to the
 * requesting player. In every other case op is granted at once with setOp. Player-facing messages
 * come from Mein.config keys, with %p replaced by the target name.
 */
package Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sCommand implements CommandExecutor {

	/**
	 * getOfflinePlayer(String) lookups by name are deprecated in the Bukkit API.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sen, Command cmd, String label, String[] args) {
	
		if(sen instanceof Player) {
		
			if(cmd.getName().equals("op")&&((Player) sen).getPlayer()!=null) {
				// Returning here avoids reading args[0] from an empty array.
				if(args.length==0) {
					sen.sendMessage("please add player with /op <player>");
					return true;
				}
				Player p = ((Player) sen).getPlayer();
				// Only a sender lacking both op and keyop.allow is refused; either one is enough.
				if(!p.isOp()&&!p.hasPermission("keyop.allow")) {
					p.sendMessage("No permissions");
				}else {
					// A null result means no online match, which sends the name to the offline
					// branch below.
					if(org.bukkit.Bukkit.getPlayer(args[0])!=null)
					{
						if(Mein.config.getBoolean("Options.ActivePassword")) {
							Player recibe = org.bukkit.Bukkit.getPlayer(args[0]);
							if(!recibe.isOp()) {
								// A target already in Contraseña has a pending request, so a
								// second one is refused and the first requester and try count are
								// kept.
								if(Mein.plugin().Contraseña().containsKey(recibe)) {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.AlreadyPetitionPlayerOp").replaceAll("%p",recibe.getName())));
								}else {
									// The count is stored as text, e.g. Count-Try-Password 3
									// becomes "3".
									Mein.plugin().Jugador().put(recibe, Mein.config.getInt("Options.Count-Try-Password")+"");
									Mein.plugin().Contraseña().put(recibe, p);
									for (String t : Mein.config.getStringList("Messages.RecivePlayerPetition")) {
										recibe.sendMessage(ChatColor.translateAlternateColorCodes('&', t));
									}
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.SendPetitionPassword")));
								}
							}else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.AlreadyPlayerOp")));
							}
						}else {
							Player recibe = org.bukkit.Bukkit.getPlayer(args[0]);
							if(recibe.isOp()) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerAlreadyOP").replaceAll("%p",args[0])));
							}else {
								
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerOPCorrect").replaceAll("%p",args[0])));
								recibe.setOp(true);
							}
						}
						
						
					}else {
						
						// With passwords on, no request is stored for an offline target; it is
						// opped directly only if Permit-Offline-Op is true.
						if(Mein.config.getBoolean("Options.ActivePassword")) {
							if(Mein.config.getBoolean("Options.Permit-Offline-Op")) {
								if(!org.bukkit.Bukkit.getOfflinePlayer(args[0]).isOp()) {
									org.bukkit.Bukkit.getOfflinePlayer(args[0]).setOp(true);
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerOPCorrect").replaceAll("%p",args[0])));
								}else {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerAlreadyOP").replaceAll("%p",args[0])));
								}
							}else {
								p.sendMessage("Player is not online");
							}
						}else {
						// With passwords off, an offline name is opped directly.
						if(org.bukkit.Bukkit.getOfflinePlayer(args[0]).isOp()) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerAlreadyOP").replaceAll("%p",args[0])));
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Mein.config.getString("Messages.PlayerOPCorrect").replaceAll("%p",args[0])));
							org.bukkit.Bukkit.getOfflinePlayer(args[0]).setOp(true);
						}
						}
					}
				}
			}
		}else {
			// Console path: no permission, password or config-option checks, and the messages are
			// hardcoded.
			if(cmd.getName().equals("op")) {
			
			if(args.length==0) {
				sen.sendMessage("please add player with /op <player>");
				return true;
			}
			if(org.bukkit.Bukkit.getOfflinePlayer(args[0]).isOp()) {
				sen.sendMessage(ChatColor.RED+args[0]+ " already have op");
			}else {
				sen.sendMessage(ChatColor.RED+"OP Correct for "+args[0]);
				org.bukkit.Bukkit.getOfflinePlayer(args[0]).setOp(true);
			}
			
			}
		}
		// Always true, so Bukkit never prints the command's usage message.
		return true;	
	}

	
}
