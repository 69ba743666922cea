/*
 * Plugin entry point: onEnable stores the instance, makes sure config.yml exists with a Prefix
 * default, and then registers CMD_tc for the "tc" command.
 */
package de.QUAMEREN.TeamChat.Main;

import de.QUAMEREN.TeamChat.Commands.CMD_tc;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static Main instance;
	public void onEnable(){
		instance = this;
		System.out.println("TeamChat | Wurde erfolgreich aktiviert..");
		// This must run before init, because constructing CMD_tc loads config.yml a single time.
		createConfig();
		init();
	}
	
	public void onDisable(){
		System.out.println("TeamChat | Wurde erfolgreich deaktiviert..");
	}
	
	
	private void init(){
		getCommand("tc").setExecutor(new CMD_tc());
	}
	
	public static Main getInstance(){
		return instance;
	}
	
	
	  private void createConfig() {
		    File file = new File("plugins//TeamChat//config.yml");
		    File ordner = new File("plugins//TeamChat");
		    if (!ordner.exists()) {
		      ordner.mkdirs();
		    }
		    if (!file.exists()) {
		      try {
		        file.createNewFile();
		      }
		      catch (IOException ex) {
		        ex.printStackTrace();
		      }
		      // This happens only when the file was just created, and it reloads the server on the
		      // next scheduler tick rather than during enable.
		      Bukkit.getScheduler().runTask(this, Bukkit::reload);
		    }
		    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		    // With copyDefaults set, Prefix is written only when it is missing, so an existing
		    // value survives the save.
		    cfg.options().copyDefaults(true);
		    
		    cfg.addDefault("Prefix", "§8[§b§lTeamChat§8]");
		    try
		    {
		      cfg.save(file);
		    }
		    catch (IOException ex)
		    {
		      ex.printStackTrace();
		    }
		  }

}
