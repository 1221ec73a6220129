// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.eventapi;

import net.beldetra.open.sgsuite.game.GameState;

import org.bukkit.event.Event;

public class GameStateChangeEvent extends Event {

	private final GameState state;

	public GameStateChangeEvent(GameState state) {
		this.state = state;
	}

	public GameState getState() {
		return state;
	}
}
