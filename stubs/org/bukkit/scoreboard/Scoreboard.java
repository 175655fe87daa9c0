// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Scoreboard {
	final Map<OfflinePlayer, Integer> scores = new LinkedHashMap<>();

	/**
	 * Duplicate names are accepted here; Bukkit throws IllegalArgumentException.
	 */
	public Objective registerNewObjective(String name, String criteria) { return new Objective(this); }
	public Team registerNewTeam(String name) { return new Team(); }
	public Set<OfflinePlayer> getPlayers() { return new LinkedHashSet<>(scores.keySet()); }
	public void resetScores(OfflinePlayer player) { scores.remove(player); }
}
