// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.game;

public enum GameState {
	SETUP, RECRUITING, PREPARING, LIVE, END
}
