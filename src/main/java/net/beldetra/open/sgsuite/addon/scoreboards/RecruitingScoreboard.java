/*
 * Sidebar for recruiting, with lines from the first configured list; the title is the counting
 * title while the hook reports a recruiting countdown, and the waiting title otherwise.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.List;

import org.bukkit.entity.Player;

public class RecruitingScoreboard extends PlayerScoreboard {

	public RecruitingScoreboard(ScoreboardAddon addon, Player player) {
		super(addon, player);
	}
	
	public List getLines() {
		return addon.createLines(this.getPlayer(), (List)addon.scoreLines.get(0));
	}

	public String getTitle() {
		return addon.formatLine(this.getPlayer(), addon.hook.recruitingCountdown() ? addon.countingTitle : addon.waitingTitle);
	}
}
