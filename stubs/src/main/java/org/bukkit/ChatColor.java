// Stand-in for the server's API.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	/** altChar followed by a colour or format code becomes § and that code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
