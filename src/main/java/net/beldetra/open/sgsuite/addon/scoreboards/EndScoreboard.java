package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.List;

import org.bukkit.entity.Player;

public class EndScoreboard extends PlayerScoreboard {

	final ScoreboardAddon addon2;	
	public EndScoreboard(ScoreboardAddon addon, Player player) {
		super(addon, player);
		addon2 = addon;
	}
	
	public List getLines() {
		// Reads the end list at index 3 of scoreLines. Reordering the lists in loadConfig changes
		// what this board shows.
		List toSend = addon2.scoreLines.get(3) != null ? (List)addon2.scoreLines.get(3) : null;
		return addon2.createLines(this.getPlayer(), toSend);
	}

	public String getTitle() {
		return addon2.formatLine(this.getPlayer(), addon2.endTitle);
	}
}
