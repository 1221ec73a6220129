// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.database;

import java.util.Map;

import org.bukkit.ChatColor;

public class Settings {

	/** Puts each argument's value in place of its placeholder. No prefix is kept here to put first. */
	public static String getMessage(boolean prefix, ArgumentList list) {
		String message = list.text;
		for (Map.Entry<String, String> argument : list.arguments.entrySet()) {
			message = message.replace(argument.getKey(), argument.getValue());
		}
		return message;
	}

	public static String parseString(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
