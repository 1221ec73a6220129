// Stand-in, not the real SGSuite.
// It holds the game's state; its setters are how the game (or the console) changes it.
package net.beldetra.open.sgsuite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.beldetra.open.sgsuite.eventapi.GameStateChangeEvent;
import net.beldetra.open.sgsuite.eventapi.SGReloadEvent;
import net.beldetra.open.sgsuite.game.GameState;

import org.bukkit.plugin.PluginManager;

public class SuiteHook {

	private final PluginManager events;
	private final List<SuiteAddon> addons = new ArrayList<SuiteAddon>();
	private final Map<String, String> arenaCreators = new HashMap<String, String>();
	private GameState state = GameState.RECRUITING;
	private int time;
	private String winner = "Nobody";
	private String currentArena;
	private boolean recruitingCountdown;

	SuiteHook(PluginManager events) {
		this.events = events;
	}

	public void registerAddon(SuiteAddon addon) {
		addons.add(addon);
		System.out.println("Loaded addon " + addon.getName() + " v" + addon.getVersion() + " by " + addon.getAuthor());
		addon.setup();
	}

	public List<SuiteAddon> getAddons() {
		return addons;
	}

	public GameState getState() {
		return state;
	}

	public void setState(GameState state) {
		this.state = state;
		events.callEvent(new GameStateChangeEvent(state));
	}

	/** The seconds left in the current state. */
	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getWinner() {
		return winner;
	}

	public void setWinner(String winner) {
		this.winner = winner;
	}

	/** The current arena's name, or null while none is chosen. */
	public String getCurrentArena() {
		return currentArena;
	}

	public void setCurrentArena(String arena, String creator) {
		currentArena = arena;
		if (arena != null) arenaCreators.put(arena, creator);
	}

	public String getArenaName(String arena) {
		return arena;
	}

	public String getArenaCreator(String arena) {
		return arenaCreators.get(arena);
	}

	public boolean recruitingCountdown() {
		return recruitingCountdown;
	}

	public void setRecruitingCountdown(boolean recruitingCountdown) {
		this.recruitingCountdown = recruitingCountdown;
	}

	public void reload() {
		events.callEvent(new SGReloadEvent());
	}
}
