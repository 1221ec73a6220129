/*
 * Drives the per-player sidebars. loadConfig reads a title per state and four line lists into
 * scoreLines in the order recruiting, preparing, live and end, which the board subclasses read as
 * indexes 0 to 3. A state change, reload or join goes through updatePlayer, which removes the
 * current board and schedules ScoreboardUpdateTask. That task calls createScoreboard, and the new
 * board adds itself to the scoreboards list. Each half-second tick refreshes the listed boards,
 * whose text comes from createLines, formatLine and splitText.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.beldetra.open.sgsuite.SuiteAddon;
import net.beldetra.open.sgsuite.SuiteHook;
import net.beldetra.open.sgsuite.SuiteInstance;
import net.beldetra.open.sgsuite.SuitePlugin;
import net.beldetra.open.sgsuite.SuiteUtils;
import net.beldetra.open.sgsuite.database.ArgumentList;
import net.beldetra.open.sgsuite.database.Settings;
import net.beldetra.open.sgsuite.eventapi.GameStateChangeEvent;
import net.beldetra.open.sgsuite.eventapi.SGReloadEvent;
import net.beldetra.open.sgsuite.eventapi.SuiteScheduleEvent;
import net.beldetra.open.sgsuite.game.GameState;
import net.beldetra.open.sgsuite.game.GameTeam;
import net.beldetra.open.sgsuite.player.SuitePlayer;
import net.beldetra.open.sgsuite.updater.ScheduleType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ScoreboardAddon implements SuiteAddon, Listener {
	
	private SuiteScoreboards plugin;
	private SuiteInstance instance = null;
	/**
	 * Set by init; the handlers and formatLine read the state, time, winner and arena from it.
	 */
	SuiteHook hook = null;
	List scoreLines = new ArrayList();
	String waitingTitle, countingTitle, preparingTitle, liveTitle, endTitle;
	
	/**
	 * Config is loaded before the listeners are registered, so no handler runs with empty titles
	 * or line lists.
	 */
	public void setup() {
		// Load config values
		loadConfig(true);
		// Register listeners
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	public void close() {
		// remove() takes each board out of the list, so a copy is walked.
		for (Object pb : new ArrayList(this.scoreboards)) ((PlayerScoreboard)pb).remove();
	}
	
	public ScoreboardAddon(SuiteScoreboards s) {
		this.plugin = s;
	}
	
	/**
	 * Replaces the plugin given to the constructor and supplies the hook and game instance the
	 * rest of the addon reads.
	 */
	public void init(SuiteScoreboards plugin, SuiteHook hook, SuiteInstance instance) {
		this.plugin = plugin;
		this.hook = hook;
		this.instance = instance;
	}
	
	public SuiteInstance getInstance() {
		return instance;
	}
	
	@EventHandler
	public void onReload(SGReloadEvent event) {
		// The file is re-read without saving, then every online player's board is rebuilt for the
		// current state, so new titles and lines appear at once.
		loadConfig(false);
		updateAll(this.hook.getState());
	}
	
	public void loadConfig(boolean firstTime) {
		// The header lists the placeholders that formatLine fills.
		plugin.getConfig().options().header("##### SCOREBOARD ADD-ON #####\nThere are a lot of placeholders, which are shown below. If you don't want a scoreboard on a certain state, just leave the list blank.\n\n- %online% : Get online players (returns integer)\n- %max% : get max players (returns integer)\n- %time% : get the time left in the state (returns string)\n- %tributes% : get the amount of tributes ingame (returns integer)\n- %watching% : get the amount of players watching (returns integer)\n- %player% : get the current player's name (returns string)\n- %winner% : get the winner of the game (returns string) (can sometimes return Nobody)\n- %arena% : get the current arena (returns string) (can sometimes be nothing)\n- %arenacreator% : get the current arena creator (returns string) (can sometimes be nothing)");
		plugin.getConfig().addDefault("recruiting.title.waiting", "&e&lWaiting for players...");
		plugin.getConfig().addDefault("recruiting.title.counting", "&b&lSGSuite &3> &fRecruiting");
		List<String> defaultR = new ArrayList<String>();
		defaultR.add("");
		defaultR.add("&a&lPlayers:");
		defaultR.add("&f%online% &7/ &f%max%");
		defaultR.add("");
		defaultR.add("&b&lTime Left:");
		defaultR.add("%time%");
		plugin.getConfig().addDefault("recruiting.scores", defaultR);
		plugin.getConfig().addDefault("preparing.title", "&bSGSuite &3> &fPreparing");
		List<String> defaultP = new ArrayList<String>();
		defaultP.add("");
		defaultP.add("&d&lPlayers:");
		defaultP.add("&a&l%tributes%&a Tributes");
		defaultP.add("&c&l%watching%&c Spectators");
		defaultP.add("");
		defaultP.add("&e&lArena:");
		defaultP.add("%arena% by %arenacreator%");
		defaultP.add("");
		defaultP.add("&b&lTime Left:");
		defaultP.add("%time%");
		plugin.getConfig().addDefault("preparing.scores", defaultP);
		plugin.getConfig().addDefault("live.title", "&bSGSuite &3> &fLive Game");
		List<String> defaultL = new ArrayList<String>();
		defaultL.add("");
		defaultL.add("&d&lPlayers:");
		defaultL.add("&a&l%tributes%&a Tributes");
		defaultL.add("&c&l%watching%&c Spectators");
		defaultL.add("");
		defaultL.add("&e&lArena:");
		defaultL.add("%arena% by %arenacreator%");
		defaultL.add("");
		defaultL.add("&b&lTime Left:");
		defaultL.add("%time%");
		plugin.getConfig().addDefault("live.scores", defaultL);
		plugin.getConfig().addDefault("end.title", "&bSGSuite &3> &fEnd");
		List<String> defaultE = new ArrayList<String>();
		defaultE.add("");
		defaultE.add("&d&lPlayers:");
		defaultE.add("&f%online% &7/ &f%max%");
		defaultE.add("");
		defaultE.add("&e&lArena:");
		defaultE.add("%arena% by %arenacreator%");
		defaultE.add("");
		defaultE.add("&c&lRestarting In:");
		defaultE.add("%time%");
		plugin.getConfig().addDefault("end.scores", defaultE);
		
		// copyDefaults fills in keys the file lacks; only the first call saves them to disk, and
		// reloadConfig then reads the file back.
		plugin.getConfig().options().copyDefaults(true);
		if (firstTime) plugin.saveConfig();
		plugin.reloadConfig();
		
		waitingTitle = plugin.getConfig().getString("recruiting.title.waiting");
		countingTitle = plugin.getConfig().getString("recruiting.title.counting");
		preparingTitle = plugin.getConfig().getString("preparing.title");
		liveTitle = plugin.getConfig().getString("live.title");
		endTitle = plugin.getConfig().getString("end.title");
		// Lists are looked up by index per state, so old entries must go on reload
		scoreLines.clear();
		scoreLines.add(plugin.getConfig().getStringList("recruiting.scores"));
		scoreLines.add(plugin.getConfig().getStringList("preparing.scores"));
		scoreLines.add(plugin.getConfig().getStringList("live.scores"));
		scoreLines.add(plugin.getConfig().getStringList("end.scores"));
	}
	
	public void updatePlayer(Player player, GameState state) {
		// The old board goes at once, while the new one is built later by the scheduler.
		if (hasScoreboard(player)) getScoreboard(player).remove();
		SuitePlugin.getScheduler().schedule(new ScoreboardUpdateTask(this, player, state));
	}
	
	/**
	 * Boards that finished init and have not been removed; PlayerScoreboard adds and removes
	 * itself here.
	 */
	private List scoreboards = new ArrayList();
	
	public List getScoreboards() {
		return this.scoreboards;
	}
	
	public void addScoreboard(PlayerScoreboard scoreboard) {
		this.scoreboards.add(scoreboard);
	}
	
	public void removeScoreboard(PlayerScoreboard scoreboard) {
		this.scoreboards.remove(scoreboard);
	}
	
	/**
	 * Matches by player name rather than by object, so a board still counts for a player who
	 * rejoined with a new Player object; returns the first match, or null.
	 */
	public PlayerScoreboard getScoreboard(Player player) {
		for (Iterator it = getScoreboards().iterator(); it.hasNext();) {
			PlayerScoreboard pb = (PlayerScoreboard)it.next();
			if (pb.getPlayer().getName().equals(player.getName())) return pb;
		}
		return null;
	}
	
	public boolean hasScoreboard(Player player) {
		return getScoreboard(player) != null;
	}
	
	@EventHandler
	public void onGameStateChange(GameStateChangeEvent event) {
		// No board is built during setup.
		if (event.getState() == GameState.SETUP) return;
		updateAll(event.getState());
	}
	
	private void updateAll(GameState state) {
		List<SuitePlayer> playerList = SuitePlugin.getSurvivalGames().getPlayers();
		for (int i = 0; i < playerList.size(); i++) {
			SuitePlayer player = playerList.get(i);
			// Null entries, players with no Bukkit player and offline players are skipped.
			if (player == null) continue;
			if (player.getBukkitPlayer() == null) continue;
			if (!player.getBukkitPlayer().isOnline()) continue;
	    	this.updatePlayer(player.getBukkitPlayer(), state);
		}
	}
	
	@EventHandler
	public void onSchedule(SuiteScheduleEvent event) {
		// Only the half-second tick refreshes boards, so the time and counts update twice a
		// second.
		if (event.getScheduleType() != ScheduleType.HALF_SECOND) return;
			for (Iterator it = getScoreboards().iterator(); it.hasNext();) {
				PlayerScoreboard pb = (PlayerScoreboard)it.next();
				if (!pb.getPlayer().isOnline() || pb.getPlayer() == null) {
					// Removing a board changes the list being walked, so the loop returns at once,
					// and later boards wait for the next tick.
					pb.remove();
					return;
				}
				pb.refresh();
			}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		updatePlayer(event.getPlayer(), this.hook.getState());
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent event) {
		if (hasScoreboard(event.getPlayer())) getScoreboard(event.getPlayer()).remove();
	}
	
	/**
	 * Each constructor registers its own board with the addon; any other state returns null and
	 * builds nothing.
	 */
	public PlayerScoreboard createScoreboard(Player player, GameState state) {
		if (state == GameState.RECRUITING) {
			return new RecruitingScoreboard(this, player);
		}
		if (state == GameState.PREPARING) {
			return new PreparingScoreboard(this, player);
		}
		if (state == GameState.LIVE) {
			return new LiveScoreboard(this, player);
		}
		if (state == GameState.END) {
			return new EndScoreboard(this, player);
		}
		return null;
	}
	  
	public List createLines(Player player, List stringLines) {
		List lines = new ArrayList();
		int strIndex = 0;
	    // Scores count down from 15 while strIndex walks the list, so the first string sits at the
	    // top. The loop ends at score 1 or when get runs past the end. The six default recruiting
	    // lines get scores 15 to 10, strings past the fifteenth are dropped, and an empty list
	    // gives no lines.
	    for (int i = 15; i > 0; ++strIndex) {
	    	try {
	    		lines.add(new ScoreboardLine(this, i, formatLine(player, (String)stringLines.get(strIndex))));
	    		--i;
	    	}
	    	catch (IndexOutOfBoundsException ex) {
	    		break;
	    	}
	    }
	    return lines;
	}
	  
	public String formatLine(Player player, String input) {
		// Fills each placeholder with its current value, using empty arena and creator values when
		// no arena is set, then passes the text through Settings.
		return Settings.parseString(Settings.getMessage(false, new ArgumentList(input)
			.addArgument("%online%", String.valueOf(Bukkit.getOnlinePlayers().size()))
			.addArgument("%max%", String.valueOf(Bukkit.getMaxPlayers()))
			.addArgument("%time%", SuiteUtils.parseTime(this.hook.getTime()))
			.addArgument("%tributes%", String.valueOf(SuitePlugin.getTeamPlayers(GameTeam.TRIBUTES).size()))
			.addArgument("%watching%", String.valueOf(SuitePlugin.getTeamPlayers(GameTeam.WATCHING).size()))
			.addArgument("%player%", player.getDisplayName())
			.addArgument("%winner%", this.hook.getWinner())
			.addArgument("%arena%", (this.hook.getCurrentArena() != null) ? this.hook.getArenaName(this.hook.getCurrentArena()) : "")
			.addArgument("%arenacreator%", (this.hook.getCurrentArena() != null) ? this.hook.getArenaCreator(this.hook.getCurrentArena()) : "")	
				));
	}
	  
	/**
	 * Splits text into prefix, entry and suffix pieces. For example, 40 characters give pieces of
	 * 16, 16 and 8. Each piece is capped at 16, so text past 48 characters is dropped.
	 */
	public String[] splitText(String text) {
		if (text.length() <= 16) return new String[] { text };
			// Text of 16 or fewer characters has already returned, so a 20-character line lands
			// here as pieces of 16 and 4.
			if ((text.length() > 16) && (text.length() <= 32)) {
				String line1 = text.substring(0, 16);
				String line2 = text.substring(16, text.length());
				return new String[] { line1, line2 };
			}
			String line1 = text.substring(0, 16);
			String line2 = text.substring(16, 32);
			String line3 = text.substring(32, Math.min(text.length(), 48));
			return new String[] { line1, line2, line3 };
	}

	@Override
	public String getAuthor() {
		return "SampleDev";
	}

	@Override
	public String getName() {
		return "SuiteScoreboards";
	}

	@Override
	public JavaPlugin getPlugin() {
		return this.plugin;
	}

	@Override
	public String getVersion() {
		return "1.0.0-r2";
	}
}
