/*
 * Plugin entry point: on enable it runs the loader, and if enabling fails it clears the static
 * addon and disables itself.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import net.beldetra.open.sgsuite.SuiteAddon;

import org.bukkit.plugin.java.JavaPlugin;

public class SuiteScoreboards extends JavaPlugin {
	
	static ScoreboardAddon addon;
	
	@Override
	public void onEnable() {
		ScoreboardAddonLoader loader = new ScoreboardAddonLoader(this);
		if (!loader.tryEnable(this)) {
			addon = null;
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
	}
	
	public static ScoreboardAddon getScoreboardAddon() {
		return addon;
	}
	
	public static SuiteAddon getAddon() {
		return addon;
	}
}
