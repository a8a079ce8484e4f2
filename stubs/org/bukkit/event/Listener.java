// Stand-in for the Bukkit API (the Minecraft server's): the marker of an event listener.
package org.bukkit.event;

public interface Listener {
}
