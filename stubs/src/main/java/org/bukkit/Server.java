// Stand-in, not the real Bukkit API.
// It runs in a folder, loads the plugins whose plugin.yml is on the classpath, and lets players join and quit.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<Player>();
	private final int maxPlayers = Integer.getInteger("maxPlayers", 24);

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			// Only an exact, case-sensitive name matches in this stub; Bukkit's getPlayer also
			// matches case-insensitively and by name prefix.
			if (player.getName().equals(name)) return player;
		}
		return null;
	}

	public Player join(String name) {
		Player player = new Player(name);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
	}

	/** Enables every plugin whose plugin.yml is on the classpath, each after those it names in depend. */
	public void loadPlugins() throws Exception {
		Map<String, Map<String, Object>> descriptions = new LinkedHashMap<String, Map<String, Object>>();
		Enumeration<URL> urls = Server.class.getClassLoader().getResources("plugin.yml");
		while (urls.hasMoreElements()) {
			InputStream in = urls.nextElement().openStream();
			Map<String, Object> description = new Yaml().load(in);
			in.close();
			descriptions.put((String) description.get("name"), description);
		}
		for (String name : new ArrayList<String>(descriptions.keySet())) load(name, descriptions);
	}

	private void load(String name, Map<String, Map<String, Object>> descriptions) throws Exception {
		Map<String, Object> description = descriptions.remove(name);
		// A depend with no plugin.yml is skipped here and the plugin still loads; Bukkit refuses
		// to load a plugin whose dependency is missing.
		if (description == null) return;
		if (description.get("depend") != null) {
			for (Object depend : (List<?>) description.get("depend")) load((String) depend, descriptions);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, name, new File(folder, "plugins/" + name));
		pluginManager.enablePlugin(plugin);
	}
}
