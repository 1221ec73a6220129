/*
 * Sidebar shown at the end of a game, with lines from the fourth configured list and the end
 * title, both filled with placeholders.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.List;

import org.bukkit.entity.Player;

public class EndScoreboard extends PlayerScoreboard {

	public EndScoreboard(ScoreboardAddon addon, Player player) {
		super(addon, player);
	}
	
	public List getLines() {
		return addon.createLines(this.getPlayer(), (List)addon.scoreLines.get(3));
	}

	public String getTitle() {
		return addon.formatLine(this.getPlayer(), addon.endTitle);
	}
}
