// Stand-in host's console, not a real server's: runs the stand-in server in the current folder with
// the plugins on the classpath, and reads one command a line from standard input until stop.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.beldetra.open.sgsuite.SuiteHook;
import net.beldetra.open.sgsuite.SuitePlugin;
import net.beldetra.open.sgsuite.game.GameState;
import net.beldetra.open.sgsuite.game.GameTeam;
import net.beldetra.open.sgsuite.player.SuitePlayer;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public final class Console {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.loadPlugins();
		System.out.println("Server running; commands: join, quit, team, state, time, countdown, arena, winner, tick, reload, show, stop");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if (line.trim().isEmpty()) continue;
			try {
				run(server, line.trim().split("\\s+"));
			}
			catch (RuntimeException e) {
				System.out.println("Bad argument in '" + line.trim() + "': " + e.getMessage());
			}
		}
		server.getPluginManager().disablePlugins();
		System.out.println("Server stopped");
	}

	private static void run(Server server, String[] args) {
		SuiteHook hook = SuitePlugin.getHook();
		String command = args[0];
		if (command.equals("join")) {
			if (server.getPlayer(args[1]) != null) throw new IllegalArgumentException(args[1] + " is already online");
			server.join(args[1]);
		}
		else if (command.equals("quit")) server.quit(player(server, args[1]));
		else if (command.equals("team")) {
			Player player = player(server, args[1]);
			for (SuitePlayer suitePlayer : SuitePlugin.getSurvivalGames().getPlayers()) {
				if (suitePlayer.getBukkitPlayer() == player) suitePlayer.setTeam(GameTeam.valueOf(args[2]));
			}
		}
		else if (command.equals("state")) hook.setState(GameState.valueOf(args[1]));
		else if (command.equals("time")) hook.setTime(Integer.parseInt(args[1]));
		else if (command.equals("countdown")) {
			if (!args[1].matches("on|off")) throw new IllegalArgumentException("on or off");
			hook.setRecruitingCountdown(args[1].equals("on"));
		}
		else if (command.equals("arena")) hook.setCurrentArena(args[1].equals("none") ? null : args[1], args[1].equals("none") ? null : args[2]);
		else if (command.equals("winner")) hook.setWinner(args[1]);
		else if (command.equals("tick")) {
			for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) SuitePlugin.getScheduler().tick();
		}
		else if (command.equals("reload")) hook.reload();
		else if (command.equals("show")) show(player(server, args[1]));
		else System.out.println("Unknown command: " + String.join(" ", args));
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) throw new IllegalArgumentException(name + " is not online");
		return player;
	}

	/** Prints the sidebar as a client shows it, colour codes drawn rather than printed. */
	private static void show(Player player) {
		List<String> sidebar = player.getScoreboard() == null ? new ArrayList<String>() : player.getScoreboard().getSidebar();
		if (sidebar.isEmpty()) System.out.println(player.getName() + " has no sidebar");
		for (String row : sidebar) System.out.println(row.replaceAll("\u00A7.", ""));
	}
}
