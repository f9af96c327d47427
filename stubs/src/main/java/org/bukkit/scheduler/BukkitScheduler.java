// Stand-in for the Bukkit API, not the real one: runs tasks once their server ticks have passed.
// The console server ticks 20 times a second; a test may tick it itself.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<Runnable>();
	private final List<Long> dueTicks = new ArrayList<Long>();
	private long currentTick;

	// Returns the task's id. The stand-in runs it on the ticking thread.
	public int scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(task);
		dueTicks.add(currentTick + delay);
		return tasks.size();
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
