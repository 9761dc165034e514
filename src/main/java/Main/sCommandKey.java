/*
 * Handles /keyop. With no arguments, or an unknown subcommand, a player sees a menu listing reload
 * and changepass. reload calls Mein.config.reloadConfig(). changepass checks the old password
 * against Options.PassWord, then writes the new one, saves and reloads. Players need op or
 * keyop.admin, ChangePasswordInServer set to true, and a new password of at least 5 characters.
 * The console needs none of these.
 */
package Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class sCommandKey implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sen, Command cmd, String label, String[] args) 
	{
		if(sen instanceof Player) 
		{
			if(((Player) sen).getPlayer()!=null) 
			{
				Player p = ((Player) sen).getPlayer();
				// Command names match case-insensitively, so KEYOP is also accepted.
				if(cmd.getName().equalsIgnoreCase("keyop")) {
				 
					// Returns before args[0] is read, so an empty array never throws.
					if(args.length==0) {
						
						if(!p.isOp()&&!p.hasPermission("keyop.admin")){
							sen.sendMessage(ChatColor.RED+"This server is proteted");
						}else {
							sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&m----------&f[&5Key Op&f]&e&m----------&f"));
							sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &creload"));
							sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &cchangepass"));
				
					
						}
						
						
						return true;
					}
					if(args[0].equalsIgnoreCase("reload")) {
						if(!p.isOp()&&!p.hasPermission("keyop.admin")) {
							p.sendMessage(ChatColor.RED +"No permission");
						}else {
							p.sendMessage(ChatColor.GREEN+"KeyOP Reload Complete");
							// The confirmation is sent before the reload runs, so it appears even
							// if the reload fails.
							Mein.config.reloadConfig();
						}
					}else if(args[0].equalsIgnoreCase("changepass")) 
					{
						if(!p.isOp()&&!p.hasPermission("keyop.admin")) 
						{
								
						sen.sendMessage(ChatColor.RED+"No permissions");
						}else {
						// One argument gets this hint; two arguments fall through to the usage
						// line further down.
						if(args.length==1) {
							sen.sendMessage(ChatColor.LIGHT_PURPLE+"Use Correct is /keyop changepass <oldPass> <newPass>");
							return true;
						}
						
						
						// Arguments after the third are ignored.
						if(args.length>=3) {
							if(Mein.config.getBoolean("Options.ChangePasswordInServer")) {
							// The old password must match exactly, case included; e.g. "changepass
							// abc12 xyz99" works only when Options.PassWord is "abc12".
							if(args[1].equals(Mein.config.getString("Options.PassWord"))) {
							
								// Length 4 is rejected and length 5 accepted.
								if(args[2].length()>=5) {
									
									// The value is saved before reloading, so the reload should
									// read back the new password rather than the old stored one.
									Mein.config.set("Options.PassWord", args[2]);
									Mein.config.saveConfig();
									Mein.config.reloadConfig();
									sen.sendMessage(ChatColor.GREEN+"Password Changed "+args[2]);
							
								}else {
									sen.sendMessage(ChatColor.GREEN+"Minimun character is "+5);
								}
							}else {
								sen.sendMessage(ChatColor.RED+"Password Incorrect "+args[1]);
							}
							}else {
								sen.sendMessage(ChatColor.RED+"You no have actived The Option -ChangePasswordInServer to true in the config ");
							}
						}else {
							sen.sendMessage("Use Correct is /keyop changepass <oldPass> <newPass>");
							
						
					}
				}
				}else {
					// An unrecognised subcommand from a player gets the same reply as no
					// arguments.
					if(!p.isOp()&&!p.hasPermission("keyop.admin")) {
						sen.sendMessage(ChatColor.RED+"This server is proteted");
					}else {
						sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&m----------&f[&5Key Op&f]&e&m----------&f"));
						sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &creload"));
						sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &cchangepass"));
				
					
						}
				}
			}
			}
		}else {
			// Console path: no permission checks.
			if(cmd.getName().equalsIgnoreCase("keyop")) {
				
				 
				if(args.length==0) {
					
					sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"&e&m----------&f[&5Key Op&f]&e&m----------&f"));
					sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &creload"));
					sen.sendMessage(ChatColor.translateAlternateColorCodes('&',"          &cchangepass"));				
				
				return true;
				
				}
				//keyop>[reload,changepass]
				if(args[0].equalsIgnoreCase("reload")) {
					sen.sendMessage(ChatColor.GREEN+"KeyOP Reload Complete");
					Mein.config.reloadConfig();
				}
				if(args[0].equalsIgnoreCase("changepass")) 
				{
					if(args.length==1) {
						sen.sendMessage(ChatColor.DARK_PURPLE+"Use Correct is /keyop changepass <oldPass> <newPass>");
						return true;
					}
					
				
				// The console skips both ChangePasswordInServer and the 5-character minimum.
				if(args.length>=3) {
					if(args[1].equals(Mein.config.getString("Options.PassWord"))) {
					
						Mein.config.set("Options.PassWord", args[2]);
						
						Mein.config.saveConfig();
						Mein.config.reloadConfig();
						sen.sendMessage(ChatColor.GREEN+"Password Changed "+args[2]);
					}else {
						sen.sendMessage(ChatColor.RED+"Password Incorrect "+args[1]);
					}
				}else {
					sen.sendMessage("Use Correct is /keyop changepass <oldPass> <newPass>");
					
				
			}
			}
			
			}
		}	
		// Always true, so Bukkit never prints usage text.
		return true;	
	}

	
	
	
}
