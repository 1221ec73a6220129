// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.player;

import net.beldetra.open.sgsuite.game.GameTeam;

import org.bukkit.entity.Player;

public class SuitePlayer {

	private final Player player;
	private GameTeam team;

	public SuitePlayer(Player player, GameTeam team) {
		this.player = player;
		this.team = team;
	}

	public Player getBukkitPlayer() {
		return player;
	}

	public GameTeam getTeam() {
		return team;
	}

	public void setTeam(GameTeam team) {
		this.team = team;
	}
}
