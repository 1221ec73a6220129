// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite.game;

public enum GameTeam {
	TRIBUTES, WATCHING
}
