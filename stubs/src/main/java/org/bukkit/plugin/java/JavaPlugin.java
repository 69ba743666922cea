// Stand-in for the server's API: the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command when this plug-in's plugin.yml lists it, else null. */
	public Command getCommand(String name) {
		Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		return yml.get("commands").containsKey(name) ? Bukkit.commands.computeIfAbsent(name, n -> new Command()) : null;
	}
}
