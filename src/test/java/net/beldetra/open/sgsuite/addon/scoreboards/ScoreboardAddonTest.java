/*
 * Each test starts a new Server on a temporary folder, loads every plugin whose plugin.yml is on
 * the classpath, then drives the game through SuiteHook setters, joins, quits and scheduler ticks.
 * Results are read back from each player's sidebar lines, with &-codes already turned into section
 * signs. A step that should change a board is followed by tick(1) before its asserts.
 */
package net.beldetra.open.sgsuite.addon.scoreboards;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.beldetra.open.sgsuite.SuiteHook;
import net.beldetra.open.sgsuite.SuitePlugin;
import net.beldetra.open.sgsuite.eventapi.SuiteScheduleEvent;
import net.beldetra.open.sgsuite.game.GameState;
import net.beldetra.open.sgsuite.game.GameTeam;
import net.beldetra.open.sgsuite.updater.ScheduleType;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** What the plugin does, run as the stand-in server runs it, read off the sidebars players see. */
public class ScoreboardAddonTest {

	/**
	 * JUnit gives each test a new empty folder, so no test reads a config.yml written by another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private PluginManager manager;
	private SuiteHook hook;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		server.loadPlugins();
		manager = server.getPluginManager();
		// Read after loadPlugins because SuitePlugin.onEnable creates the hook; read earlier it
		// would be the previous test's hook or null.
		hook = SuitePlugin.getHook();
	}

	/**
	 * From a fresh scheduler the first call fires only HALF_SECOND; the second also takes a second
	 * off the hook's time, so 90 shows as 1:30 after one tick, then 1:29 after the next.
	 */
	private void tick(int times) {
		for (int i = 0; i < times; i++) SuitePlugin.getScheduler().tick();
	}

	/**
	 * Throws NullPointerException for an unknown name or for a player whose Scoreboard is still
	 * null.
	 */
	private List<String> sidebar(String name) {
		return server.getPlayer(name).getScoreboard().getSidebar();
	}

	private File configFile() {
		return new File(folder.getRoot(), "plugins/SuiteScoreboards/config.yml");
	}

	@Test
	public void enableRegistersTheAddonAndWritesTheConfig() throws Exception {
		ScoreboardAddon addon = SuiteScoreboards.getScoreboardAddon();
		assertEquals(Arrays.asList(addon), hook.getAddons());
		assertSame(addon, SuiteScoreboards.getAddon());
		assertSame(manager.getPlugin("SuiteScoreboards"), addon.getPlugin());
		// Raw text is read because the header is written as YAML comments, which a load drops.
		String text = new String(Files.readAllBytes(configFile().toPath()), "UTF-8");
		assertTrue(text.startsWith("# ##### SCOREBOARD ADD-ON #####\n# There are a lot of placeholders"));
		FileConfiguration config = FileConfiguration.load(configFile());
		assertEquals("&e&lWaiting for players...", config.getString("recruiting.title.waiting"));
		assertEquals("&b&lSGSuite &3> &fRecruiting", config.getString("recruiting.title.counting"));
		assertEquals("&bSGSuite &3> &fPreparing", config.getString("preparing.title"));
		assertEquals("&bSGSuite &3> &fLive Game", config.getString("live.title"));
		assertEquals("&bSGSuite &3> &fEnd", config.getString("end.title"));
		assertEquals(Arrays.asList("", "&a&lPlayers:", "&f%online% &7/ &f%max%", "", "&b&lTime Left:", "%time%"),
			config.getStringList("recruiting.scores"));
		assertEquals(config.getStringList("preparing.scores"), config.getStringList("live.scores"));
		assertEquals("&c&l%watching%&c Spectators", config.getStringList("live.scores").get(3));
		assertEquals("&c&lRestarting In:", config.getStringList("end.scores").get(7));
	}

	@Test
	public void enableIsRefusedWithoutSGSuiteAndRegistersNothing() {
		// With SGSuite disabled first, re-enabling the add-on finds SGSuite present but not
		// enabled.
		manager.disablePlugin(manager.getPlugin("SGSuite"));
		manager.disablePlugin(manager.getPlugin("SuiteScoreboards"));
		manager.enablePlugin(manager.getPlugin("SuiteScoreboards"));
		assertFalse(manager.isPluginEnabled("SuiteScoreboards"));
		assertNull(SuiteScoreboards.getScoreboardAddon());
		assertNull(SuiteScoreboards.getAddon());
		assertTrue(hook.getAddons().isEmpty());
		server.join("Alex");
		tick(1);
		// getScoreboard is checked directly because sidebar() would throw on the null scoreboard
		// this case expects.
		assertNull(server.getPlayer("Alex").getScoreboard());
	}

	@Test
	public void closeRemovesEveryBoard() {
		server.join("Alex");
		server.join("Sam");
		tick(1);
		assertEquals(2, SuiteScoreboards.getScoreboardAddon().getScoreboards().size());
		// Disabling SGSuite runs its onDisable, which closes each add-on while SuiteScoreboards
		// itself stays enabled.
		manager.disablePlugin(manager.getPlugin("SGSuite"));
		assertTrue(SuiteScoreboards.getScoreboardAddon().getScoreboards().isEmpty());
		assertTrue(sidebar("Alex").isEmpty());
		assertTrue(sidebar("Sam").isEmpty());
	}

	@Test
	public void stateChangeGivesEveryPlayerItsBoardAndSetupIsIgnored() {
		server.join("Alex");
		server.join("Sam");
		tick(1);
		// Pairs of state and expected title; SETUP expects End, the title left by END, so a change
		// to SETUP must leave the board as it was.
		String[][] titles = { { "PREPARING", "Preparing" }, { "LIVE", "Live Game" }, { "END", "End" }, { "SETUP", "End" } };
		for (String[] title : titles) {
			hook.setState(GameState.valueOf(title[0]));
			tick(1);
			assertEquals("§bSGSuite §3> §f" + title[1], sidebar("Alex").get(0));
			assertEquals("§bSGSuite §3> §f" + title[1], sidebar("Sam").get(0));
		}
	}

	@Test
	public void joiningPlayerGetsTheCurrentBoardAndQuittingRemovesIt() {
		// The state is set before the join, so the board must follow the current state without any
		// change event after it.
		hook.setState(GameState.LIVE);
		Player alex = server.join("Alex");
		tick(1);
		assertEquals("§bSGSuite §3> §fLive Game", sidebar("Alex").get(0));
		server.quit(alex);
		assertFalse(SuiteScoreboards.getScoreboardAddon().hasScoreboard(alex));
		assertTrue(SuiteScoreboards.getScoreboardAddon().getScoreboards().isEmpty());
	}

	@Test
	public void halfSecondTicksRedrawTimeAndCountsButSecondEventsDoNot() {
		server.join("Alex");
		server.join("Sam");
		hook.setState(GameState.LIVE);
		hook.setTime(90);
		tick(1);
		assertEquals("1:30", sidebar("Alex").get(10));
		SuitePlugin.getSurvivalGames().getPlayers().get(1).setTeam(GameTeam.WATCHING);
		tick(1);
		assertEquals(Arrays.asList("§a§l1§a Tributes", "§c§l1§c Spectators"), sidebar("Alex").subList(3, 5));
		// The second tick lowers the time to 89; the same redraw also picks up Sam's change of
		// team.
		assertEquals("1:29", sidebar("Alex").get(10));
		hook.setTime(10);
		// A SECOND event sent by hand, with the time set to 10, leaves 1:29 showing.
		manager.callEvent(new SuiteScheduleEvent(ScheduleType.SECOND));
		assertEquals("1:29", sidebar("Alex").get(10));
	}

	@Test
	public void rowsFillPlaceholdersScoreFromFifteenAndSplitLongText() {
		Player alex = server.join("Alex");
		server.join("Sam");
		ScoreboardAddon addon = SuiteScoreboards.getScoreboardAddon();
		SuitePlugin.getSurvivalGames().getPlayers().get(1).setTeam(GameTeam.WATCHING);
		hook.setTime(75);
		hook.setWinner("Sam");
		hook.setCurrentArena("Forest", "Kim");
		// 2 online of 24, the Server default; 75 seconds is 1:15; Alex is the one tribute and Sam
		// the one watcher; %player% is the viewer.
		assertEquals("§a2/24 1:15 1 1 Alex Sam Forest Kim",
			addon.formatLine(alex, "&a%online%/%max% %time% %tributes% %watching% %player% %winner% %arena% %arenacreator%"));
		hook.setCurrentArena(null, null);
		assertEquals(" by ", addon.formatLine(alex, "%arena% by %arenacreator%"));

		List<String> rows = new ArrayList<String>(Arrays.asList("", "", "&6A row of well over thirty-two characters"));
		while (rows.size() < 20) rows.add("row " + rows.size());
		// Index 2 is the list used in LIVE, the state set next.
		addon.scoreLines.set(2, rows);
		hook.setState(GameState.LIVE);
		tick(1);
		List<String> sidebar = sidebar("Alex");
		// Title plus 15 rows: "row 14" is the fifteenth row, and rows 15 to 19 are dropped.
		assertEquals(16, sidebar.size());
		// Blank rows come back as distinct entries, since scores are keyed by entry text; the long
		// row comes back whole from prefix, entry and suffix.
		assertEquals(Arrays.asList("§f", "§e", "§6A row of well over thirty-two characters"), sidebar.subList(1, 4));
		assertEquals("row 14", sidebar.get(15));
	}

	@Test
	public void emptyListGivesOnlyATitleAndRecruitingTitleFollowsTheCountdown() {
		server.join("Alex");
		SuiteScoreboards.getScoreboardAddon().scoreLines.set(3, new ArrayList());
		hook.setState(GameState.END);
		tick(1);
		assertEquals(Arrays.asList("§bSGSuite §3> §fEnd"), sidebar("Alex"));
		hook.setState(GameState.RECRUITING);
		tick(1);
		assertEquals("§e§lWaiting for players...", sidebar("Alex").get(0));
		// This setter fires no event, so the new title appears at the next tick's redraw.
		hook.setRecruitingCountdown(true);
		tick(1);
		assertEquals("§b§lSGSuite §3> §fRecruiting", sidebar("Alex").get(0));
	}

	@Test
	public void reloadReadsTheEditedConfigIntoEveryBoard() throws Exception {
		server.join("Alex");
		server.join("Sam");
		hook.setState(GameState.LIVE);
		tick(1);
		Path file = configFile().toPath();
		String text = new String(Files.readAllBytes(file), "UTF-8");
		// The row is matched with its single quotes because the YAML dump quotes strings beginning
		// with &, the YAML anchor sign.
		Files.write(file, text.replace("&fLive Game", "&fEdited").replace("'&d&lPlayers:'", "'&d&lEveryone:'").getBytes("UTF-8"));
		hook.reload();
		tick(1);
		for (String name : new String[] { "Alex", "Sam" }) {
			assertEquals("§bSGSuite §3> §fEdited", sidebar(name).get(0));
			assertEquals("§d§lEveryone:", sidebar(name).get(2));
		}
	}
}
