// Stand-in for the PermissionsEx plug-in: a player's groups are read from
// plugins/PermissionsEx/permissions.yml (users: NAME: group: [GROUP, ...]); anyone else is in none.
package ru.tehkode.permissions.bukkit;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
	public static PermissionUser getUser(Player player) {
		try (Reader reader = Files.newBufferedReader(Path.of("plugins/PermissionsEx/permissions.yml"))) {
			Map<String, Map<String, Map<String, List<String>>>> yml = new Yaml().load(reader);
			return new PermissionUser(yml.get("users").get(player.getName()).get("group"));
		} catch (IOException | NullPointerException e) {
			return new PermissionUser(List.of());
		}
	}
}
