/*
 * Sidebar for a live game, with lines from the third configured list and the live title, both
 * filled with placeholders.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.List;

import org.bukkit.entity.Player;

public class LiveScoreboard extends PlayerScoreboard {

	public LiveScoreboard(ScoreboardAddon addon, Player player) {
		super(addon, player);
	}
	
	public List getLines() {
		return addon.createLines(this.getPlayer(), (List)addon.scoreLines.get(2));
	}

	public String getTitle() {
		return addon.formatLine(this.getPlayer(), addon.liveTitle);
	}
}
