/*
 * A Logger that writes a bracketed prefix into each record before handing it to the shared
 * "Minecraft" logger. When remotesEnabled is set, each prefixed message is also passed to every
 * registered RemoteSender. The only one added is WiConSender, which sends the level and text as a
 * single UDP datagram to port 9050. LoggerDebug emits one random-digit message per level to
 * exercise this path.
 */
package com.welrivo.helpers;

import com.github.DaldeFen.ConfigAccessor;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class ConsoleLogger extends Logger {
	String prefix = null;
	Logger realLogger = null;
	ArrayList<RemoteSender> otherLoggers;
	ConfigAccessor LogConfig;
	
	public boolean remotesEnabled;

	public ConsoleLogger(String prefix) {
		// The superclass is only named here. Output actually goes through realLogger.
		super("Minecraft", null);
		realLogger = Logger.getLogger("Minecraft");
		this.prefix = "[" + prefix + "] ";
		otherLoggers = new ArrayList<RemoteSender>();
		
		otherLoggers.add(new WiConSender());
		
		// Remote forwarding stays off until a caller sets this public flag.
		remotesEnabled = false;
	}

	private void sendToOthers(Level level, String msg) {
		if (!remotesEnabled)
			return;

		for (RemoteSender remote : otherLoggers) {
			remote.sendlog(level, msg);
		}
	}

	@Override
	public void log(LogRecord record) {
		// The prefix is written into the record itself, so the remote senders and realLogger see
		// the same text: prefix "Shop" and message "Saved" become "[Shop] Saved".
		record.setMessage(this.prefix + record.getMessage());
		 sendToOthers(record.getLevel(), record.getMessage());
		
		realLogger.log(record);
	}

	private abstract class RemoteSender implements IRemoteSender {
		String name;

		public String getName() {
			return name;
		}

		public String getFormattedName() {
			return "[" + name + "] ";
		}

	}

	private class WiConSender extends RemoteSender {
		public void Send(String msg, int port) {
			try (DatagramSocket clientSocket = new DatagramSocket()) {

				// Each message is sent as a single UDP datagram and no reply is read: a broadcast unless
				// the wicon.address system property names another address.
				InetAddress IPAddress = InetAddress.getByName(System.getProperty("wicon.address", "255.255.255.255"));

				// The datagram length is the UTF-8 byte count, which can exceed the character
				// count.
				byte[] sendData = msg.getBytes("UTF-8");
				DatagramPacket sendPacket = new DatagramPacket(sendData,
						sendData.length, IPAddress, port);

				// Any failure while sending is discarded, so it never reaches the caller's log
				// call.
				clientSocket.send(sendPacket);
			} catch (Exception e) {
			}
		}

		@Override
		public void sendlog(Level level, String msg) {

			// Level.WARNING with "[Shop] Low stock" is sent as "[WARNING] [Shop] Low stock", using
			// the locale's level name.
			Send("[" + level.getLocalizedName() + "] " + msg, 9050);
		}
	}

	private interface IRemoteSender {
		public abstract void sendlog(Level level, String msg);
	}

	// Used for debugging only
	public class LoggerDebug implements Runnable {
		@Override
		public void run() {

			for (Level l : new Level[] { Level.SEVERE, Level.WARNING, Level.INFO, Level.CONFIG, Level.FINE, Level.FINER, Level.FINEST }) {

				// This calls the enclosing logger's log, so the output also gets the prefix and
				// remote forwarding. Whether FINE and lower levels appear depends on the logger's
				// level settings.
				log(l, getNumberString(15));
			}
		}

		private String getNumberString(int length) {
			String numbers = "";
			Random random = new Random();
			while (numbers.length() < length) {
				numbers += String.valueOf(random.nextInt(10));

			}
			return numbers;
		}
	}
}
