// Stand-in, not the real Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

	private Scoreboard scoreboard;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private String displayName = "";
	DisplaySlot displaySlot;

	Objective(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		// Other objectives keep this slot here; Bukkit shows one objective per slot.
		this.displaySlot = displaySlot;
	}

	public void unregister() {
		if (scoreboard == null) throw new IllegalStateException("Unregistered scoreboard component");
		scoreboard.objectives.remove(this);
		scoreboard = null;
	}
}
