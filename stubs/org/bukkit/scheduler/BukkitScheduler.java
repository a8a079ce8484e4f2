// Stand-in for the Bukkit API (the Minecraft server's): repeating tasks of enabled plugins run on
// one daemon thread, a tick being 50 ms.
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
		Thread thread = new Thread(runnable);
		thread.setDaemon(true);
		return thread;
	});
	private final Map<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<Integer, ScheduledFuture<?>>();
	private final AtomicInteger lastId = new AtomicInteger();

	public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		if (!plugin.isEnabled()) {
			// Bukkit throws IllegalPluginAccessException here instead, which is not an
			// IllegalStateException.
			throw new IllegalStateException(plugin.getClass().getSimpleName() + " is not enabled");
		}
		int id = lastId.incrementAndGet();
		tasks.put(id, executor.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS));
		return () -> id;
	}

	public void cancelTask(int taskId) {
		ScheduledFuture<?> task = tasks.remove(taskId);
		if (task != null) {
			task.cancel(false);
		}
	}
}
