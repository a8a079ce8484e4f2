/*
 * Fixes the extension to "yml" and otherwise defers to ConfigAccessor, so "config" with loc ""
 * maps to config.yml in the data folder and the jar.
 */
package com.welrivo.configs;

import com.welrivo.helpers.ConsoleLogger;
import com.github.DaldeFen.ConfigAccessor;

import org.bukkit.plugin.java.JavaPlugin;

public class YamlConfigAccessor extends ConfigAccessor {

	static String fileext = "yml";

	public YamlConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String loc) {
		super(plugin, log, fileName, fileext, loc);
	}

	public YamlConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName) {
		super(plugin, log, fileName, fileext);
	}
}
