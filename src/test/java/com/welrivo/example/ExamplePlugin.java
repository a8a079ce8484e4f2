/*
 * Runs the library's set-up in one plugin: config first, then the messages file chosen by its
 * language, a listener and a repeating ConsoleLogger debug task. main acts as the server, enabling
 * DebugPlugin before the example, whose onEnable goes through DebugPlugin.instance.
 */
package com.welrivo.example;

import com.github.DaldeFen.ConfigAccessor;
import com.welrivo.configs.LangConfigAccessor;
import com.welrivo.configs.YamlConfigAccessor;
import com.welrivo.helpers.CodeStripPlugin;
import com.welrivo.helpers.ConsoleLogger;
import com.welrivo.helpers.DebugPlugin;
import com.welrivo.helpers.EventBase;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The library's short example: a plugin that starts as its onEnable would, and a main that does the
 * server's part.
 */
public class ExamplePlugin extends JavaPlugin {
	/**
	 * Kept so that main can hand the same Runnable to stopDebug; PluginHelpersTest shows that
	 * stopping a different Runnable leaves the task running.
	 */
	ConsoleLogger.LoggerDebug debug;

	public static class JoinListener extends EventBase {
	}

	public void onEnable() {
		ConsoleLogger log = new ConsoleLogger(getClass().getSimpleName());
		ConfigAccessor config = CodeStripPlugin.instance.getConfig(new YamlConfigAccessor(this, log, "config"));
		String language = config.getConfig().getString("language");
		ConfigAccessor messages = CodeStripPlugin.instance.getConfig(new LangConfigAccessor(this, log, "messages", language));
		log.info(messages.getConfig().getString("welcome"));
		CodeStripPlugin.instance.registerEvents(this, new JoinListener());
		debug = log.new LoggerDebug();
		// A delay of 0 and a period of 20 ticks run the task at once and then every 1000 ms on the
		// stub scheduler. main sleeps 2000 ms because that scheduler's thread is a daemon and
		// would die with main; this gives about three runs.
		DebugPlugin.instance.startDebug(debug, 0, 20);
	}

	public static void main(String[] args) throws InterruptedException {
		PluginManager plugins = Bukkit.getServer().getPluginManager();
		plugins.enablePlugin(new DebugPlugin());
		ExamplePlugin plugin = new ExamplePlugin();
		plugins.enablePlugin(plugin);
		Thread.sleep(2000);
		DebugPlugin.instance.stopDebug(plugin.debug);
	}
}
