package com.welrivo.helpers;

import com.github.DaldeFen.ConfigAccessor;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class CodeStripPlugin {
	public static CodeStripPlugin instance= new CodeStripPlugin();
	
	//Sets up the configuration.
	public ConfigAccessor getConfig(ConfigAccessor loader) {
		loader.saveDefaultConfig();
		FileConfiguration loadedConfig = loader.getConfig();
		loadedConfig.options().copyDefaults(true);
		loader.saveConfig();
		return loader;
	}
	
	/**
	 * Registers the event listeners. 
	 * @param plugin - The plugin the listeners are attached to.
	 * @param EventClasses - Every event listener class that should have its events registered.
	 */
	public void registerEvents(JavaPlugin plugin, EventBase... EventClasses){
		for (EventBase event : EventClasses){
			plugin.getServer().getPluginManager().registerEvents(event, plugin);
		}
	}
	public static class SharedConfigPlugin extends JavaPlugin{
		public static SharedConfigPlugin instance;
		
		public SharedConfigPlugin(){
			instance = this;
		}
	}
}
