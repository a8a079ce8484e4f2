package com.welrivo.helpers;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class DebugPlugin extends JavaPlugin{
	private Map<String, BukkitTask> tasks = new HashMap<String, BukkitTask>();
	
	public static DebugPlugin instance;
	
	// The server's plugin loader creates the plugin.
	public DebugPlugin(){
		instance = this;
	}
	
	/**
	 * Tasks are keyed by the Runnable's class name, so a second task of the same class stops and
	 * replaces the first.
	 */
	public void startDebug(Runnable task, long delay, long period){
		stopDebug(task);

		BukkitTask scheduledTask = Bukkit.getServer().getScheduler().runTaskTimer(instance, task, delay, period);
		if (scheduledTask != null) {
			tasks.put(task.getClass().getName(), scheduledTask);
		}
	}
	
	public void stopDebug(Runnable task){
		String taskName = task.getClass().getName();
		
		if (tasks.containsKey(taskName)) {
			Bukkit.getServer().getScheduler().cancelTask(tasks.get(taskName).getTaskId());
		}
		
		// Removing a missing key does nothing, so stopping a task that was never started has no
		// effect.
		tasks.remove(taskName);
	}
}
