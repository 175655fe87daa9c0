// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private List<Runnable> due = new ArrayList<>();

	/**
	 * Returns no task id, unlike Bukkit, and runs only on an explicit tick().
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task) { due.add(task); }

	public void tick() {
		List<Runnable> tasks = due;
		due = new ArrayList<>();
		tasks.forEach(Runnable::run);
	}
}
