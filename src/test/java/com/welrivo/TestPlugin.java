/*
 * Collects every LogRecord published to the "Minecraft" logger into one static list, and gives
 * tests a fresh plugin with an empty data folder. The static block adds the handler once per class
 * load. start clears the list, enables the plugin and then deletes its folder. logged picks out
 * the messages at one level.
 */
package com.welrivo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;

/** The tests' plugin, and the records that reach the "Minecraft" logger. */
public class TestPlugin extends JavaPlugin {
	/**
	 * Copy-on-write lets logged iterate while another thread, such as a scheduler task, adds
	 * records.
	 */
	public static final List<LogRecord> records = new CopyOnWriteArrayList<LogRecord>();
	// Held here, so that the handler stays on the one "Minecraft" logger.
	static final Logger minecraft = Logger.getLogger("Minecraft");

	static {
		minecraft.addHandler(new Handler() {
			public void publish(LogRecord record) {
				records.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static TestPlugin start() throws IOException {
		records.clear();
		TestPlugin plugin = new TestPlugin();
		plugin.getServer().getPluginManager().enablePlugin(plugin);
		Path folder = plugin.getDataFolder().toPath();
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				// Reverse order puts each path after its children, so each folder is already empty
				// when it is deleted; failed deletes are ignored.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		return plugin;
	}

	public static List<String> logged(Level level) {
		List<String> lines = new ArrayList<String>();
		for (LogRecord record : records) {
			if (record.getLevel() == level) {
				lines.add(record.getMessage());
			}
		}
		return lines;
	}
}
