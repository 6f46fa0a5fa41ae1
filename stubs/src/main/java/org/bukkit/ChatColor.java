// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	;

	public static final char COLOR_CHAR = '\u00a7';

	/** Turns the alternate character followed by a colour or format code into COLOR_CHAR and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])").matcher(textToTranslate)
				.replaceAll(code -> COLOR_CHAR + code.group(1).toLowerCase());
	}
}
