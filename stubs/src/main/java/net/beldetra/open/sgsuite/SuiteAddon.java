// Stand-in, not the real SGSuite.
package net.beldetra.open.sgsuite;

import org.bukkit.plugin.java.JavaPlugin;

public interface SuiteAddon {

	void setup();

	void close();

	String getName();

	String getVersion();

	String getAuthor();

	JavaPlugin getPlugin();
}
