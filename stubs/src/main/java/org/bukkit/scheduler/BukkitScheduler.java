// Stand-in for the Bukkit API, not the real one: runs tasks once their server ticks have passed.
// The console server ticks 20 times a second; a test may tick it itself. Sync tasks run on the
// server's thread; an async task runs on a thread of its own, and the server waits for it.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long currentTick;
	private Thread asyncThread;

	// Returns the task's id.
	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(currentTick + delay);
		return tasks.size();
	}

	// Returns the task's id.
	public int scheduleAsyncDelayedTask(JavaPlugin plugin, final Runnable task, long delay) {
		return scheduleSyncDelayedTask(plugin, () -> {
			asyncThread = new Thread(task);
			asyncThread.start();
			try {
				asyncThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}, delay);
	}

	// whether the caller runs in an async task
	public boolean isAsyncThread() {
		return Thread.currentThread() == asyncThread;
	}

	// Advances the server by that many ticks, running each task when its tick comes. A task that
	// throws is printed, and the others still run.
	public void tick(int ticks) {
		for (int t = 0; t < ticks; t++) {
			currentTick++;
			for (int i = 0; i < tasks.size(); i++) {
				Runnable task = tasks.get(i);
				if (task != null && dueTicks.get(i) <= currentTick) {
					tasks.set(i, null);
					try {
						task.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public boolean hasPendingTasks() {
		return tasks.stream().anyMatch(task -> task != null);
	}
}
