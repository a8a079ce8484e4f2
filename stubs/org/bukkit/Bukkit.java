// Stand-in for the Bukkit API (the Minecraft server's): the one server of this JVM.
package org.bukkit;

public final class Bukkit {
	/**
	 * Made here; Bukkit's getServer gives null until the running server sets one.
	 */
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}
}
