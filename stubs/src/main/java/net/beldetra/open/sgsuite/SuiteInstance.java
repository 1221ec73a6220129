// Stand-in, not the real SGSuite.
// One SuitePlayer for each player on the server, a tribute when joining.
package net.beldetra.open.sgsuite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.beldetra.open.sgsuite.game.GameTeam;
import net.beldetra.open.sgsuite.player.SuitePlayer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SuiteInstance implements Listener {

	private final List<SuitePlayer> players = new ArrayList<SuitePlayer>();

	public List<SuitePlayer> getPlayers() {
		return players;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		players.add(new SuitePlayer(event.getPlayer(), GameTeam.TRIBUTES));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		for (Iterator<SuitePlayer> it = players.iterator(); it.hasNext();) {
			if (it.next().getBukkitPlayer() == event.getPlayer()) it.remove();
		}
	}
}
