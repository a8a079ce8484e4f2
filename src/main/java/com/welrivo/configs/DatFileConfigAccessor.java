/*
 * Fixes the extension to "dat" and otherwise defers to ConfigAccessor, so "players" with loc
 * "data/" maps to data/players.dat, still parsed and saved as YAML.
 */
package com.welrivo.configs;

import com.welrivo.helpers.ConsoleLogger;
import com.github.DaldeFen.ConfigAccessor;

import org.bukkit.plugin.java.JavaPlugin;

public class DatFileConfigAccessor extends ConfigAccessor {
	static String fileext = "dat";

	public DatFileConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String loc) {
		super(plugin, log, fileName, fileext, loc);
	}

	public DatFileConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName) {
		super(plugin, log, fileName, fileext);
	}
}
