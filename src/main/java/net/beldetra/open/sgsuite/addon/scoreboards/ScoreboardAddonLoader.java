/*
 * Enables the addon only when the plugin named SGSuite is enabled and both its hook and game
 * instance exist; each failed check prints a reason and returns false. On success the addon
 * receives the plugin, hook and instance through init, is registered with the hook, and is stored
 * in SuiteScoreboards' static field.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import net.beldetra.open.sgsuite.SuiteHook;
import net.beldetra.open.sgsuite.SuiteInstance;
import net.beldetra.open.sgsuite.SuitePlugin;

public class ScoreboardAddonLoader {

	final SuiteScoreboards plugin;
	
	public ScoreboardAddonLoader(SuiteScoreboards s) {
		this.plugin = s;
	}
	
	public boolean tryEnable(SuiteScoreboards s) {
		ScoreboardAddon addon = new ScoreboardAddon(plugin);
		if (!s.getServer().getPluginManager().isPluginEnabled("SGSuite")) {
			System.out.println("!! Attempted to load " + addon.getName() + " v" + addon.getVersion() + " by " + addon.getAuthor() + " without SGSuite installed. Tsk, tsk, tsk. Disabling...");
			return false;
		}
		SuiteHook hook = SuitePlugin.getHook();
		if (hook == null) {
			System.out.println("!! The order of events are messed up as the hook is null...well, I can't continue.");
			return false;
		}
		SuiteInstance instance = SuitePlugin.getSurvivalGames();
		if (instance == null) {
			System.out.println("!! The order of events are messed up as the instance is null, perhaps the database failed to connect...well, I can't continue.");
			return false;
		}
		addon.init(plugin, hook, instance);
		hook.registerAddon(addon);
		SuiteScoreboards.addon = addon;
		return true;
	}
}
