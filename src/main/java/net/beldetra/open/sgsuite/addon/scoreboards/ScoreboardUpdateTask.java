/*
 * One-shot scheduled task that builds a player's board for a game state, doing nothing if the
 * player went offline before it ran.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import net.beldetra.open.sgsuite.game.GameState;
import net.beldetra.open.sgsuite.updater.ScheduledTask;

import org.bukkit.entity.Player;

class ScoreboardUpdateTask extends ScheduledTask {

	private final Player player;
	private final GameState state;
	final ScoreboardAddon addon;
	
	ScoreboardUpdateTask(ScoreboardAddon addon, Player player, GameState state) {
		this.addon = addon;
		this.player = player;
		this.state = state;
	}
	
	public boolean isRepeating() {
		return false;
	}
	
	public void execute() {
          if (!player.isOnline()) return;
          // The new board registers itself from its constructor, so the return value is not kept.
          addon.createScoreboard(player, state);
	}
}
