// Stand-in for the Minecraft server and its API. main, run in a server folder, loads and enables
// each plug-in jar in plugins/, runs their scheduled tasks, then reads standard input: "NAME" joins
// a player, "NAME /cmd args" runs a command as that player, "/cmd args" as the console. At the end
// it disables the plug-ins.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static final Map<String, Command> commands = new HashMap<>();
	static final Map<String, Player> players = new LinkedHashMap<>();
	public static final List<JavaPlugin> plugins = new ArrayList<>();
	static final List<Runnable> tasks = new ArrayList<>();

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Player join(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public static void reload() {
		plugins.forEach(JavaPlugin::onDisable);
		plugins.forEach(JavaPlugin::onEnable);
	}

	public static Scheduler getScheduler() {
		return new Scheduler();
	}

	public static class Scheduler {
		public void runTask(JavaPlugin plugin, Runnable task) {
			tasks.add(task);
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() });
			Map<String, String> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main")).getDeclaredConstructor().newInstance();
			plugins.add(plugin);
			plugin.onEnable();
		}
		tasks.forEach(Runnable::run);
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			List<String> words = new ArrayList<>(List.of(line.trim().split(" +")));
			CommandSender sender = words.get(0).startsWith("/") ? console : join(words.remove(0));
			if (words.isEmpty()) {
				continue;
			}
			String label = words.remove(0).substring(1);
			Command command = commands.get(label);
			if (command == null) {
				sender.sendMessage("Unknown command. Type \"/help\" for help.");
			} else {
				command.execute(sender, label, words.toArray(new String[0]));
			}
		}
		plugins.forEach(JavaPlugin::onDisable);
	}
}
