// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Scoreboard board;

	Objective(Scoreboard board) { this.board = board; }

	/**
	 * No-ops here; Bukkit applies slot and name.
	 */
	public void setDisplaySlot(DisplaySlot slot) {}
	public void setDisplayName(String name) {}

	public Score getScore(OfflinePlayer player) { return score -> board.scores.put(player, score); }
}
