// Stand-in for the Bukkit API (the Minecraft server's): a plugin, its data folder being
// plugins/<simple class name> under the working directory and its packaged files on its class path.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.PluginLoader;

/**
 * Built with new here; Bukkit's JavaPlugin constructor throws unless a plugin class loader loaded
 * the class.
 */
public class JavaPlugin {
	private boolean enabled;

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", getClass().getSimpleName());
	}

	public InputStream getResource(String path) {
		return getClass().getClassLoader().getResourceAsStream(path);
	}

	public void saveResource(String path, boolean replace) {
		File file = new File(getDataFolder(), path);
		try (InputStream resource = getResource(path)) {
			if (resource == null) {
				throw new IllegalArgumentException("No packaged file " + path);
			}
			if (replace || !file.exists()) {
				file.getAbsoluteFile().getParentFile().mkdirs();
				Files.copy(resource, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public PluginLoader getPluginLoader() {
		return plugin -> {
			plugin.setEnabled(false);
			Logger.getLogger("Minecraft").info("Disabling " + plugin.getClass().getSimpleName());
		};
	}

	public boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Bukkit runs onEnable only on a change of state, and runs onDisable on false.
		if (enabled) {
			onEnable();
		}
	}
}
