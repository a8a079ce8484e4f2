// Stand-in for the Bukkit API (the Minecraft server's): what loads and disables plugins.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public interface PluginLoader {
	void disablePlugin(JavaPlugin plugin);
}
