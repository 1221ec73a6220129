// Stand-in, not the real Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	/** Each handler is its plugin, its listener and its method, in registration order. */
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] { plugin, listener, method });
		}
	}

	public void callEvent(Event event) {
		// Handlers run in registration order here; Bukkit orders them by EventPriority first.
		for (Object[] handler : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) handler[2];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[1], event);
			}
			catch (Exception e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0] + ":");
				e.printStackTrace(System.out);
			}
		}
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name)) return plugin;
		}
		return null;
	}

	public boolean isPluginEnabled(String name) {
		JavaPlugin plugin = getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}

	public void enablePlugin(JavaPlugin plugin) {
		if (!plugins.contains(plugin)) plugins.add(plugin);
		System.out.println("Enabling " + plugin);
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled()) return;
		plugin.setEnabled(false);
		// Only the plugin's handlers are dropped here; Bukkit also cancels its scheduled tasks and
		// unregisters its services.
		for (Iterator<Object[]> it = handlers.iterator(); it.hasNext();) {
			if (it.next()[0] == plugin) it.remove();
		}
	}

	/** Disables every plugin, the last enabled first. */
	public void disablePlugins() {
		for (int i = plugins.size() - 1; i >= 0; i--) disablePlugin(plugins.get(i));
	}
}
