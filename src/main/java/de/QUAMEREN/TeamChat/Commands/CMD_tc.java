/*
 * Handles the /tc command for players holding the permission system.teamchat. With arguments, it
 * joins them into one message and sends it to every online player who has that permission, with
 * the sender's name coloured by their PermissionsEx group. Without arguments, it shows the caller
 * the permitted online players between two header lines. Every output line starts with the Prefix
 * read from the plugin's config.yml, and senders without the permission get a refusal message
 * instead.
 */
package de.QUAMEREN.TeamChat.Commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class CMD_tc implements CommandExecutor{
	
	/**
	 * This is the same path Main.createConfig writes, and because it is static it is loaded once,
	 * when Main.init first constructs this class after the file exists.
	 */
	static File file = new File("plugins//TeamChat//config.yml");
	static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * This is read once per instance, so later edits to config.yml do not reach this command.
	 */
	String Prefix = cfg.getString("Prefix");
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(sender instanceof Player){
			Player p = (Player)sender;
			if(p.hasPermission("system.teamchat")){
				
				if(args.length > 0){
					String msg = "";
					
					// Each word gets a trailing space, so the arguments ["hi","all"] become "hi
					// all ".
					for(int i = 0; i < args.length; i++){
						msg = msg+args[i]+" ";
					}
					
					for(Player all : Bukkit.getOnlinePlayers()){
						if(all.hasPermission("system.teamchat")){
							try{
							// Only the first matching group, in the order Owner, Admin, Developer,
							// SrModerator, Moderator, Supporter, Builder, picks the name colour; a
							// sender in none of these groups sends nothing to anyone.
							if(PermissionsEx.getUser(p).inGroup("Owner")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §4§l"+p.getName()+" §8» §7"+msg);
							}else{
							
							if(PermissionsEx.getUser(p).inGroup("Admin")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §4§l"+p.getName()+" §8» §7"+msg);
							}else{
							
							if(PermissionsEx.getUser(p).inGroup("Developer")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §b§l"+p.getName()+" §8» §7"+msg);
							}else{
							
							if(PermissionsEx.getUser(p).inGroup("SrModerator")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §c§l"+p.getName()+" §8» §7"+msg);
							}else{
							
							if(PermissionsEx.getUser(p).inGroup("Moderator")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §c§l"+p.getName()+" §8» §7"+msg);
							}else{
						
							if(PermissionsEx.getUser(p).inGroup("Supporter")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §9§l"+p.getName()+" §8» §7"+msg);
							}else{
								
							if(PermissionsEx.getUser(p).inGroup("Builder")){
								all.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §2§l"+p.getName()+" §8» §7"+msg);
							}
									
								}
							}
						}
							}
							}
							}
							}catch(Exception e){
								// An exception from a group lookup is printed, and the loop goes
								// on to the next recipient.
								e.printStackTrace();
							}
							
						}
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+"§8§m-------------"+"§r§8┃ "+ChatColor.translateAlternateColorCodes('&', Prefix)+" §8§m┃-------------");
					for(Player all : Bukkit.getOnlinePlayers()){
						if(all.hasPermission("system.teamchat")){
						// These checks are independent, so a player in two listed groups is listed
						// twice, and a permitted player in none of them is not listed at all.
						if(PermissionsEx.getUser(all).inGroup("Owner")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §4§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("Admin")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §4§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("Developer")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §b§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("SrModerator")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §c§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("Moderator")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §c§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("Supporter")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §9§l"+all.getName()+" §8- §aonline");
						}
						if(PermissionsEx.getUser(all).inGroup("Builder")){
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §2§l"+all.getName()+" §8- §aonline");
						}
						
					}
					}
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+"§8§m-------------"+"§r§8┃ "+ChatColor.translateAlternateColorCodes('&', Prefix)+" §8§m┃-------------");
				}
		
			}else{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Prefix)+" §7Du hast keine Rechte diesen Command auzuführen§8.");
			}
			

		}
		// This returns true for every sender, so non-players get no reply and no usage text.
		return true;
		
	}

	
}
