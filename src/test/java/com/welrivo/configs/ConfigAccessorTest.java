/*
 * Checks the config accessors on the stub server. Each test starts a fresh TestPlugin with an
 * emptied plugins/TestPlugin folder. It then asserts what the accessors load, what lands in the
 * files there and what reaches the "Minecraft" logger with the "[Test]" prefix. Packaged files
 * come from the test class path, and config.yml is expected to hold language: de and
 * storage.folder: data.
 */
package com.welrivo.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welrivo.TestPlugin;
import com.welrivo.helpers.CodeStripPlugin;
import com.welrivo.helpers.ConsoleLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Before;
import org.junit.Test;

public class ConfigAccessorTest {
	TestPlugin plugin;
	ConsoleLogger log = new ConsoleLogger("Test");

	@Before
	public void start() throws IOException {
		plugin = TestPlugin.start();
	}

	@Test
	public void valuesOnDiskWinOverPackagedDefaultsAndReloadReadsEdits() throws IOException {
		write("config.yml", "language: fr\n");
		YamlConfigAccessor config = new YamlConfigAccessor(plugin, log, "config");
		assertEquals("fr", config.getConfig().getString("language"));
		// The file on disk lacks storage.folder, so data is expected to come from the packaged
		// config behind it.
		assertEquals("data", config.getConfig().getString("storage.folder"));
		write("config.yml", "language: es\n");
		config.reloadConfig();
		assertEquals("es", config.getConfig().getString("language"));
	}

	@Test
	public void savedValuesAreReadBackAndAFailedSaveIsLogged() {
		YamlConfigAccessor config = new YamlConfigAccessor(plugin, log, "config");
		config.getConfig().set("storage.folder", "saves");
		config.saveConfig();
		assertEquals("saves", new YamlConfigAccessor(plugin, log, "config").getConfig().getString("storage.folder"));

		// A folder standing at blocked.yml makes the file write fail with an IOException, which
		// saveConfig is expected to log rather than throw.
		file("blocked.yml").mkdirs();
		YamlConfigAccessor blocked = new YamlConfigAccessor(plugin, log, "blocked");
		blocked.getConfig().set("language", "fr");
		blocked.saveConfig();
		// There is exactly one SEVERE line, so the good save of config above must log nothing at
		// that level.
		assertEquals(Arrays.asList("[Test] Could not save config to " + file("blocked.yml")), TestPlugin.logged(Level.SEVERE));
	}

	@Test
	public void saveDefaultConfigCopiesOnlyAMissingPackagedFile() throws IOException {
		new YamlConfigAccessor(plugin, log, "config").saveDefaultConfig();
		assertTrue(read("config.yml").startsWith("language: de\n"));
		write("config.yml", "language: fr\n");
		new YamlConfigAccessor(plugin, log, "config").saveDefaultConfig();
		assertEquals("language: fr\n", read("config.yml"));
		// With no packaged file of that name, the IllegalArgumentException must reach the caller;
		// the stub saveResource throws that type for a missing packaged file.
		assertThrows(IllegalArgumentException.class, () -> new YamlConfigAccessor(plugin, log, "unpackaged").saveDefaultConfig());
	}

	@Test
	public void datFilesAreSavedAsYamlUnderTheirFolder() throws IOException {
		DatFileConfigAccessor data = new DatFileConfigAccessor(plugin, log, "players", "data/");
		data.getConfig().set("steve.kills", 3);
		data.saveConfig();
		// The folder argument prefixes the path and .dat is appended to the name; the body is
		// block-style YAML.
		assertEquals("steve:\n  kills: 3\n", read("data/players.dat"));
		// assertEquals(Object, Object) boxes 3 as an Integer, the type SnakeYAML gives a small
		// whole number, so a Long here would fail.
		assertEquals(3, new DatFileConfigAccessor(plugin, log, "players", "data/").getConfig().get("steve.kills"));
	}

	@Test
	public void languageFilesComeFromTheirOwnFileOrTheEnglishTemplateOrDisableThePlugin() throws IOException {
		assertEquals("Bienvenue sur le serveur !", messages("messages", "fr").getString("welcome"));
		messages("messages", "de");
		// No de messages file exists, so the English text is expected to be written as
		// langs/messages.de.yml.
		assertEquals("welcome: Welcome to the server!\n", read("langs/messages.de.yml"));
		// No template: a file on disk is kept with a warning, a missing one disables the plugin.
		write("langs/rules.fr.yml", "first: Be kind\n");
		assertEquals("Be kind", messages("rules", "fr").getString("first"));
		// get(0) works because start cleared the records, so this warning must be the first one
		// logged in the test.
		assertTrue(TestPlugin.logged(Level.WARNING).get(0).startsWith("[Test] Could not update fr rules"));
		assertTrue(plugin.isEnabled());
		messages("rules", "de");
		assertFalse(plugin.isEnabled());
	}

	@Test
	public void setUpWritesThePackagedKeysAFileLacksAndKeepsItsValues() throws IOException {
		write("config.yml", "language: fr\nstorage:\n  autosave: false\n");
		CodeStripPlugin.instance.getConfig(new YamlConfigAccessor(plugin, log, "config"));
		// The lacking key is added after the file's own keys, and the file's language and autosave
		// values stay as they were.
		assertEquals("language: fr\nstorage:\n  autosave: false\n  folder: data\n", read("config.yml"));
	}

	FileConfiguration messages(String name, String lang) {
		return CodeStripPlugin.instance.getConfig(new LangConfigAccessor(plugin, log, name, lang)).getConfig();
	}

	File file(String path) {
		return new File(plugin.getDataFolder(), path);
	}

	String read(String path) throws IOException {
		return Files.readString(file(path).toPath());
	}

	void write(String path, String text) throws IOException {
		file(path).getParentFile().mkdirs();
		Files.writeString(file(path).toPath(), text);
	}
}
