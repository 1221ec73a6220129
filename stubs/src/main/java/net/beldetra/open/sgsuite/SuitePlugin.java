// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite;

import java.util.ArrayList;
import java.util.List;

import net.beldetra.open.sgsuite.game.GameTeam;
import net.beldetra.open.sgsuite.player.SuitePlayer;
import net.beldetra.open.sgsuite.updater.SuiteScheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class SuitePlugin extends JavaPlugin {

	private static SuiteHook hook;
	private static SuiteInstance instance;
	private static SuiteScheduler scheduler;

	@Override
	public void onEnable() {
		hook = new SuiteHook(getServer().getPluginManager());
		instance = new SuiteInstance();
		scheduler = new SuiteScheduler(hook, getServer().getPluginManager());
		getServer().getPluginManager().registerEvents(instance, this);
	}

	/** Unloads the addons: each is closed, then forgotten. */
	@Override
	public void onDisable() {
		for (SuiteAddon addon : hook.getAddons()) addon.close();
		hook.getAddons().clear();
	}

	public static SuiteHook getHook() {
		return hook;
	}

	public static SuiteInstance getSurvivalGames() {
		return instance;
	}

	public static SuiteScheduler getScheduler() {
		return scheduler;
	}

	public static List<SuitePlayer> getTeamPlayers(GameTeam team) {
		List<SuitePlayer> players = new ArrayList<SuitePlayer>();
		for (SuitePlayer player : instance.getPlayers()) {
			if (player.getTeam() == team) players.add(player);
		}
		return players;
	}
}
