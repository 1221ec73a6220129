// Stand-in, not the real Bukkit API.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {

	private final Scoreboard scoreboard;
	private final String name;
	final Set<String> entries = new HashSet<String>();
	String prefix = "", suffix = "";

	Team(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.name = name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void addEntry(String entry) {
		entries.add(entry);
	}

	/**
	 * Ignores the setting here, unlike Bukkit, which stores it for the team.
	 */
	public void setNameTagVisibility(NameTagVisibility nameTagVisibility) {
		// No name tags are drawn here.
	}

	public void unregister() {
		scoreboard.teams.remove(name);
	}
}
