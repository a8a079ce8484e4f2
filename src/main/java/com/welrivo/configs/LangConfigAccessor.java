/*
 * Accesses a per-language file named type.lang.yml under langs/, such as messages.fr.yml.
 * Reloading takes defaults from that packaged file, or else from the packaged English file of the
 * same type. saveDefaultConfig builds a missing file by loading and saving it instead of copying a
 * resource.
 */
package com.welrivo.configs;

import com.welrivo.helpers.ConsoleLogger;

import java.io.InputStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class LangConfigAccessor extends YamlConfigAccessor {

	String langType = null;

	public LangConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String lang, String loc) {
		super(plugin, log, fileName + "." + lang, "langs/" + loc);
		langType = fileName;
	}

	public LangConfigAccessor(JavaPlugin plugin, ConsoleLogger log, String fileName, String lang) {
		super(plugin, log, fileName + "." + lang, "langs/");
		langType = fileName;
	}

	@Override
	public void reloadConfig() {
		// Takes the second dot-separated segment of the stored name: type "messages", lang "fr"
		// and loc "" give "langs/messages.fr.yml", so lang is "fr".
		String lang = fileName.split("[.]")[1];
		if(!configFile.exists()){
			log.info("Could not find " + lang + " " + langType + " language file. Creating one for you!");
		}

		fileConfiguration = YamlConfiguration.loadConfiguration(configFile);

		// Look for defaults in the jar
		InputStream defConfigStream = plugin.getResource(fileName);
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			fileConfiguration.setDefaults(defConfig);
		} else {
			// The English template is looked up directly under langs/, whatever loc was given.
			defConfigStream = plugin.getResource("langs/" + langType + ".en.yml");
			if (defConfigStream != null) {
				YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				fileConfiguration.setDefaults(defConfig);
			} else if (configFile.exists()) {
				log.warning("Could not update " + lang + " " + langType + " language file (Is the packaged english template file missing?)");
				log.warning("Some messages may appear as \"null\" until this problem is solved.");
			} else {
				log.severe("Could not create " + lang + " " + langType + " language file (Is the packaged english template file missing?)");
				plugin.getPluginLoader().disablePlugin(plugin);
			}
		}
	}

	@Override
	public void saveDefaultConfig() {
		// Reloads first so the missing file gets logged and defaults are attached, then saves to
		// create it on disk.
		if (!configFile.exists()) {
			reloadConfig();
			saveConfig();
		}
	}

}
