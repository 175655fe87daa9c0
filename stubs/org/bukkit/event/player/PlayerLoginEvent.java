// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	/**
	 * Bukkit's Result also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
	 */
	public enum Result { ALLOWED, KICK_OTHER }

	private final Player player;
	private final Result result;

	public PlayerLoginEvent(Player player, Result result) {
		this.player = player;
		this.result = result;
	}

	public Player getPlayer() { return player; }
	public Result getResult() { return result; }
}
