// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	private Scoreboard scoreboard = new Scoreboard();

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	public void sendMessage(String message) {
		// Strips colour codes and records the text; Bukkit sends it to the player's client.
		String text = message.replaceAll("\u00A7.", "");
		messages.add(text);
		System.out.println("[" + name + "] " + text);
	}
}
