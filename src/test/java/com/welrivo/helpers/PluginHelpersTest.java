/*
 * Checks CodeStripPlugin.registerEvents against the stub PluginManager's listener lists, and
 * checks DebugPlugin's repeating tasks using Counter, a Runnable that counts its runs.
 */
package com.welrivo.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrivo.TestPlugin;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.junit.Test;

public class PluginHelpersTest {

	@Test
	public void registerEventsRegistersEveryListenerForThePlugin() {
		TestPlugin plugin = new TestPlugin();
		EventBase first = new EventBase();
		EventBase second = new EventBase();
		CodeStripPlugin.instance.registerEvents(plugin, first, second);
		// The listeners come back in argument order, for a plugin that was never enabled.
		assertEquals(Arrays.asList(first, second), plugin.getServer().getPluginManager().getListeners(plugin));
	}

	static class Counter implements Runnable {
		final AtomicInteger runs = new AtomicInteger();

		public void run() {
			runs.incrementAndGet();
		}

		void awaitRuns(int count) throws InterruptedException {
			// Polls at most 100 times at 50 ms, about five seconds, before the assertion fails.
			for (int i = 0; i < 100 && runs.get() < count; i++) {
				Thread.sleep(50);
			}
			assertTrue(runs.get() >= count);
		}
	}

	@Test
	public void debugTasksRunAgainUntilStopped() throws InterruptedException {
		Counter counter = new Counter();
		Bukkit.getServer().getPluginManager().enablePlugin(new DebugPlugin());
		DebugPlugin.instance.startDebug(counter, 0, 1);
		counter.awaitRuns(3);
		// A task that was never started: stopping it leaves the counter running.
		DebugPlugin.instance.stopDebug(() -> {
		});
		counter.awaitRuns(counter.runs.get() + 2);
		DebugPlugin.instance.stopDebug(counter);
		// The pause lets a run already under way finish; after it, no run may happen in the next
		// 300 ms.
		Thread.sleep(100);
		int runs = counter.runs.get();
		Thread.sleep(300);
		assertEquals(runs, counter.runs.get());
	}
}
