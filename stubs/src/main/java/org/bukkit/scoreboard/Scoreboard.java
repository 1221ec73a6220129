// Stand-in, not the real Bukkit API.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Scoreboard {

	final List<Objective> objectives = new ArrayList<Objective>();
	final Map<String, Team> teams = new LinkedHashMap<String, Team>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(this);
		objectives.add(objective);
		return objective;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		Team team = new Team(this, name);
		teams.put(name, team);
		return team;
	}

	public void resetScores(String entry) {
		for (Objective objective : objectives) objective.scores.remove(entry);
	}

	public Set<String> getEntries() {
		Set<String> entries = new HashSet<String>();
		for (Objective objective : objectives) entries.addAll(objective.scores.keySet());
		return entries;
	}

	public Set<Team> getTeams() {
		return new HashSet<Team>(teams.values());
	}

	/**
	 * What a client shows in its sidebar: the title, then each row from the highest score down, as
	 * its team's prefix, the entry and the team's suffix. Empty when nothing is in the sidebar slot.
	 */
	public List<String> getSidebar() {
		List<String> sidebar = new ArrayList<String>();
		for (final Objective objective : objectives) {
			if (objective.displaySlot != DisplaySlot.SIDEBAR) continue;
			sidebar.add(objective.getDisplayName());
			List<String> entries = new ArrayList<String>(objective.scores.keySet());
			Collections.sort(entries, new Comparator<String>() {
				public int compare(String a, String b) {
					int byScore = objective.scores.get(b).compareTo(objective.scores.get(a));
					return byScore != 0 ? byScore : a.compareTo(b);
				}
			});
			for (String entry : entries) {
				String row = entry;
				for (Team team : teams.values()) {
					if (team.entries.contains(entry)) row = team.prefix + entry + team.suffix;
				}
				sidebar.add(row);
			}
		}
		return sidebar;
	}
}
