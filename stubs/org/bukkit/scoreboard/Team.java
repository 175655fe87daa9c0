// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.*;
import org.bukkit.OfflinePlayer;

public class Team {
	private final Set<OfflinePlayer> players = new LinkedHashSet<>();

	/**
	 * A no-op here; Bukkit stores and displays the suffix.
	 */
	public void setSuffix(String suffix) {}

	public void addPlayer(OfflinePlayer player) { players.add(player); }
	public void removePlayer(OfflinePlayer player) { players.remove(player); }
	public boolean hasPlayer(OfflinePlayer player) { return players.contains(player); }
	public Set<OfflinePlayer> getPlayers() { return players; }
}
