/*
 * Checks ConsoleLogger through the records that TestPlugin's handler gathers, cleared before each
 * test. A plain line gets the "[Prefix] " prefix. Remote lines go as UDP datagrams to the
 * wicon.address property, and only while remotesEnabled is set. LoggerDebug logs at three levels.
 */
package com.welrivo.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.welrivo.TestPlugin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Before;
import org.junit.Test;

public class ConsoleLoggerTest {
	ConsoleLogger logger = new ConsoleLogger("Prefix");

	@Before
	public void clear() {
		TestPlugin.records.clear();
	}

	@Test
	public void linesReachTheMinecraftLoggerWithThePrefix() {
		logger.info("text");
		assertEquals(Arrays.asList("[Prefix] text"), TestPlugin.logged(Level.INFO));
	}

	@Test
	public void remoteLinesGoToTheSetAddressOnlyWhenEnabled() throws IOException {
		System.setProperty("wicon.address", "127.0.0.1");
		try (DatagramSocket socket = new DatagramSocket(9050, InetAddress.getByName("127.0.0.1"))) {
			// Five seconds bound the wait, so a datagram that never comes fails the test instead
			// of hanging it.
			socket.setSoTimeout(5000);
			DatagramPacket packet = new DatagramPacket(new byte[256], 256);
			logger.remotesEnabled = true;
			logger.info("text");
			socket.receive(packet);
			// The datagram puts the level in brackets ahead of the prefixed line; only getLength
			// bytes of the 256-byte buffer are decoded.
			assertEquals("[INFO] [Prefix] text", new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));

			logger.remotesEnabled = false;
			logger.info("text");
			// A short timeout: receive must time out, since nothing is sent once remotesEnabled is
			// false.
			socket.setSoTimeout(300);
			assertThrows(SocketTimeoutException.class, () -> socket.receive(packet));
		}
	}

	@Test
	public void loggerDebugLogsDigitsAtEachLevelTheLoggerKeeps() {
		logger.new LoggerDebug().run();
		// There are exactly three records, SEVERE, WARNING and INFO in that order, each the prefix
		// and a space followed by 15 digits.
		assertEquals(3, TestPlugin.records.size());
		Level[] levels = { Level.SEVERE, Level.WARNING, Level.INFO };
		for (int i = 0; i < levels.length; i++) {
			LogRecord record = TestPlugin.records.get(i);
			assertEquals(levels[i], record.getLevel());
			assertTrue(record.getMessage().matches("\\[Prefix\\] [0-9]{15}"));
		}
	}
}
