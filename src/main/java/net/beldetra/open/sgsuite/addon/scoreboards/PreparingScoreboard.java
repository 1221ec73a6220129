/*
 * Sidebar for the preparing state, with lines from the second configured list and the preparing
 * title, both filled with placeholders.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.List;

import org.bukkit.entity.Player;

public class PreparingScoreboard extends PlayerScoreboard {

	public PreparingScoreboard(ScoreboardAddon addon, Player player) {
		super(addon, player);
	}
	
	public List getLines() {
		return addon.createLines(this.getPlayer(), (List)addon.scoreLines.get(1));
	}

	public String getTitle() {
		return addon.formatLine(this.getPlayer(), addon.preparingTitle);
	}
}
