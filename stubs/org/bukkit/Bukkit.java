// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	/**
	 * Builds a new manager per call; Bukkit returns the server's one.
	 */
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static Collection<Player> getOnlinePlayers() { return server.online.values(); }
}
