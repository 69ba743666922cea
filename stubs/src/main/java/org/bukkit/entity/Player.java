// Stand-in for the server's API: the operators named in ops.txt hold every permission, others none.
package org.bukkit.entity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		try {
			return Files.readAllLines(Path.of("ops.txt")).contains(name);
		} catch (IOException e) {
			return false;
		}
	}
}
