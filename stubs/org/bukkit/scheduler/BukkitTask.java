// Stand-in for the Bukkit API (the Minecraft server's): a scheduled task's handle.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();
}
