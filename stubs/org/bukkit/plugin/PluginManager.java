// Stand-in for the Bukkit API (the Minecraft server's): keeps each registered listener with its
// plugin; no events are fired.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<JavaPlugin, List<Listener>> listeners = new ConcurrentHashMap<JavaPlugin, List<Listener>>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Accepts a plugin that is not enabled, unlike Bukkit, which throws
		// IllegalPluginAccessException for one.
		listeners.computeIfAbsent(plugin, key -> new ArrayList<Listener>()).add(listener);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	/** What was registered for the plugin, in order. */
	public List<Listener> getListeners(JavaPlugin plugin) {
		return listeners.getOrDefault(plugin, Collections.<Listener>emptyList());
	}
}
