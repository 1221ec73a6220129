// Stand-in, not the real Bukkit API.
package org.bukkit.scoreboard;

public enum NameTagVisibility {
	NEVER
}
