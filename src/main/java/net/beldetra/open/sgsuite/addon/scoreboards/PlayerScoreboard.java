/*
 * Base class for one player's sidebar. The constructor drops any board the addon already tracks
 * for the player. init then builds a fresh Bukkit scoreboard with a sidebar objective, writes each
 * line from the subclass's getLines, sets the title, shows the board to the player and registers
 * it with the addon. refresh rewrites the title and lines in place, and remove undoes all of it
 * and takes the board off the addon's list.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public abstract class PlayerScoreboard {
	
	private Player player;
	private String displayName;
	/**
	 * Maps a line's score index to the entry last scored for it, so setLine can reset an entry
	 * that has changed.
	 */
	private Map lines;
	private Scoreboard scoreboard;
	private Objective objective;
	final ScoreboardAddon addon;
	public PlayerScoreboard(ScoreboardAddon addon, Player player) {
		this.addon = addon;
		this.lines = new HashMap();
		// Tears down the player's earlier board first, so the new one is not tracked alongside it.
		if (addon.hasScoreboard(player)) addon.getScoreboard(player).remove();
		this.player = player;
		this.displayName = (ChatColor.BOLD + player.getName());
		// The bold code adds two characters before centering, so a five-letter name becomes seven
		// characters padded out to 16.
		this.displayName = StringUtils.center(this.displayName, 16);
		init();
	}
	
	public void setLine(int i, String text) {
		// A blank line gets the color code for its index, so each blank line is a distinct entry
		// instead of one shared empty name.
		if (StringUtils.isBlank(text)) text = ChatColor.values()[i].toString();
		
		String oldEntry = (String)this.lines.get(i);
		String[] pieces = addon.splitText(text);
		
		if (oldEntry != null) {
			// The stored value is the entry piece, so only a changed entry clears the old one; the
			// line is still applied, as its prefix and suffix may have changed.
			if (!oldEntry.equals((pieces.length >= 2) ? pieces[1] : pieces[0])) this.scoreboard.resetScores(oldEntry);
		}
		applyLine(i, pieces);
	}
	
	/**
	 * With one piece, the piece is the entry itself; with two or three, the first becomes the team
	 * prefix, the second the scored entry and a third the suffix.
	 */
	private void applyLine(int i, String[] pieces) {
		String entry = pieces[0];
		Team team = null;
		
		if (pieces.length >= 2) {
			// Teams are named by index and reused across refreshes, so each sidebar slot keeps one
			// team.
			if (this.scoreboard.getTeam("sidebar" + i) != null) {
				team = this.scoreboard.getTeam("sidebar" + i);
			}
			else {
				team = this.scoreboard.registerNewTeam("sidebar" + i);
			}
			
			if (pieces.length == 2) {
				team.setPrefix(pieces[0]);
				entry = pieces[1];
			}
			else if (pieces.length == 3) {
				team.setPrefix(pieces[0]);
				entry = pieces[1];
				team.setSuffix(pieces[2]);
			}
		}
		
		Score score = this.objective.getScore(entry);
		
		if (team != null) {
			// Adding the entry to the team makes its prefix and suffix show around it, while the
			// team's name tags are hidden.
			team.addEntry(entry);
			team.setNameTagVisibility(NameTagVisibility.NEVER);
		}
		// The score is the line's index, which sets its place in the sidebar; higher scores sit
		// higher.
		score.setScore(i);
		
		this.lines.put(i, entry);
	}
	
	public String getDisplayName() {
		return this.displayName;
	}
	
	public Player getPlayer() {
		return this.player;
	}
	
	public abstract List getLines();
	
	public abstract String getTitle();
	
	public String getObjectiveTitle() {
		return this.objective.getDisplayName();
	}
	
	/**
	 * Tears this board down; the board passed in is not read.
	 */
	public void onScoreboardAdded(PlayerScoreboard unloaded) {
		remove();
	}
	
	private void init() {
		if (!this.player.isOnline() || this.player == null) {
			remove();
		}
		else {
			this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
		
			// The dummy criterion means scores change only when this code sets them.
			this.objective = this.scoreboard.registerNewObjective("sidebar", "dummy");
		
			// The board is filled and titled before it is handed to the player, and the player is
			// checked again before each step, so one who left in between gets remove instead.
			refreshLines();
		
			if (!this.player.isOnline()) {
				remove();
			}
			else {
				this.objective.setDisplayName(getTitle());
				this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			
				if (this.player.isOnline()) {
					this.player.setScoreboard(this.scoreboard);
					// Only a board that was actually shown joins the addon's list, which the
					// half-second refresh walks.
					this.addon.addScoreboard(this);
				}
				else {
					remove();
				}
			}
		}
	}
	
	/**
	 * Called by the addon on each half-second tick, so placeholders such as the time stay current.
	 */
	public void refresh() {
		this.objective.setDisplayName(getTitle());
		refreshLines();
	}
	
	private void refreshLines() {
		for (Iterator it = getLines().iterator(); it.hasNext();) {
			ScoreboardLine line = (ScoreboardLine)it.next();
			setLine(line.getIndex(), line.getText());
		}
	}
	
	public void remove() {
		if (this.player.isOnline()) {
			// Giving the player a fresh empty board clears the sidebar on their screen.
			this.player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		}
		
		for (String entry : this.scoreboard.getEntries()) {
			this.scoreboard.resetScores(entry);
		}
		for (Team team : this.scoreboard.getTeams()) {
			team.unregister();
		}
		
		if (this.objective != null) {
			try {
				// Bukkit throws IllegalStateException for an objective that is already
				// unregistered, so a second remove still reaches removeScoreboard.
				this.objective.unregister();
			}
			catch (IllegalStateException ignored) {}
		}
		
		this.addon.removeScoreboard(this);
	}
	
	public Scoreboard getScoreboard() {
		return this.scoreboard;
	}
}
