// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;

	public final void init(PluginDescriptionFile description) { this.description = description; }

	public void onEnable() {}
	public void onDisable() {}

	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * Named from plugin.yml here; Bukkit returns a PluginLogger that prefixes each message with
	 * the plug-in name.
	 */
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public Command getCommand(String name) { return getServer().getPluginCommand(name); }
}
