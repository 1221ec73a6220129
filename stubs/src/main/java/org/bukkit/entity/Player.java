// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Scoreboard;

public class Player {

	private final String name;
	private Scoreboard scoreboard;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	public Scoreboard getScoreboard() {
		// Null until set, unlike Bukkit's default main scoreboard.
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
