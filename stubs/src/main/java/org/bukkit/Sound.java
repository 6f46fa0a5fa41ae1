// Stand-in for the host's Bukkit API (the game server is not rebuilt): only what SuperHeal calls.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_PLAYER_BURP, ENTITY_GENERIC_EAT, BLOCK_NOTE_BLOCK_PLING
}
