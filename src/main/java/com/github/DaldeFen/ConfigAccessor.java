/*
 * Wraps one plugin file read and written as YAML. The constructor resolves the file's path under
 * the plugin's data folder. getConfig loads it lazily through reloadConfig, which layers a
 * same-named resource from the plugin jar underneath as defaults. saveConfig writes the in-memory
 * configuration back. saveDefaultConfig copies the jar resource out only when the file is absent,
 * so calling it before the first getConfig loads the packaged copy.
 */
package com.github.DaldeFen;

import com.welrivo.helpers.ConsoleLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigAccessor {

	protected final String fileName;
	protected final JavaPlugin plugin;
	protected final String simpleFileName;
	protected final ConsoleLogger log;

	File dataFolder;
	protected File configFile;

	protected FileConfiguration fileConfiguration;

	public ConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String fileext, String loc) {
		// simpleFileName leaves out the loc prefix: fileName "config", fileext "yml" and loc
		// "langs/" give "config.yml" here but "langs/config.yml" in fileName, which serves as both
		// the disk path and the jar resource path.
		this.simpleFileName = fileName + "." + fileext;
		this.log = log;
		/***** Allows lang support *****/
		this.fileName = loc + fileName + "." + fileext;
		/*******************************/
		File dataFolder = plugin.getDataFolder();
		// Without a data folder the path cannot be built, so construction fails before plugin and
		// configFile are set.
		if (dataFolder == null) {
			throw new IllegalStateException();
		}

		this.plugin = plugin;

		this.configFile = new File(plugin.getDataFolder(), this.fileName);

	}

	public ConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String fileext) {
		this(plugin, log, fileName, fileext, "");
	}

	public void reloadConfig() {
		this.fileConfiguration = YamlConfiguration.loadConfiguration(this.configFile);

		// Look for defaults in the jar
		InputStream defConfigStream = this.plugin.getResource(this.fileName);
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			this.fileConfiguration.setDefaults(defConfig);
		}
	}

	public FileConfiguration getConfig() {
		if (this.fileConfiguration == null) {
			this.reloadConfig();
		}
		return this.fileConfiguration;
	}

	public void saveConfig() {
		// Nothing is written until getConfig or reloadConfig has loaded the file, and a failed
		// save is only logged, not rethrown.
		if (this.fileConfiguration == null || this.configFile == null) {
			return;
		}
		else {
			try {
				this.getConfig().save(this.configFile);
			} catch (IOException ex) {
				log.severe("Could not save config to " + this.configFile);
			}
		}
	}

	public void saveDefaultConfig() {
		if (!this.configFile.exists()) {
			// The false flag keeps saveResource from overwriting, though the exists check already
			// skips an existing file.
			this.plugin.saveResource(this.fileName, false);
		}
	}
}
