/*
 * Holds one formatted sidebar line and its score index, built by createLines and applied by
 * refreshLines.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

public class ScoreboardLine {

	private int index;
	private String text;
	final ScoreboardAddon addon;
	public ScoreboardLine(ScoreboardAddon addon, int i, String str) {
		this.addon = addon;
		this.index = i;
		this.text = str;
	}
	
	public String getText() {
		return this.text;
	}
	
	public int getIndex() {
		return this.index;
	}
}
