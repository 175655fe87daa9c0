// Stand-in for a Minecraft server running Bukkit: loads the plug-in of plugin.yml and runs console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> online = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private JavaPlugin plugin;

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * Gives a plain Command built from plugin.yml, or null for an unknown label; Bukkit's version
	 * returns a PluginCommand.
	 */
	public Command getPluginCommand(String label) { return commands.get(label); }

	public static void main(String[] args) throws Exception {
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				server.run(line);
			} catch (RuntimeException e) {
				System.out.println("Cannot run '" + line + "': " + e);
			}
		}
		server.stop();
	}

	@SuppressWarnings("unchecked")
	public static Server start() throws ReflectiveOperationException {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		commands.forEach((name, spec) -> {
			Command command = new Command(name, (String) spec.get("usage"));
			server.commands.put(name, command);
			for (String alias : (List<String>) spec.get("aliases")) server.commands.put(alias, command);
		});
		server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(new PluginDescriptionFile(yml));
		server.plugin.onEnable();
		return server;
	}

	/**
	 * Not part of Bukkit's Server: a line is join, board or quit followed by a name, or a player
	 * name followed by a slash command, and the scheduler ticks once after it.
	 */
	public void run(String line) {
		String[] words = line.trim().split(" +");
		String[] rest = Arrays.copyOfRange(words, 2, Math.max(2, words.length));
		if (words[0].equals("join")) join(words[1], Result.ALLOWED, rest);
		else if (words[0].equals("board")) System.out.println("Sidebar of " + words[1] + ": " + board(online.get(words[1])));
		else if (words[0].equals("quit")) quit(online.get(words[1]));
		else command(online.get(words[0]), words[1].substring(1), rest);
		scheduler.tick();
	}

	public Player join(String name, Result result, String... permissions) {
		Player player = new Player(name, permissions);
		pluginManager.callEvent(new PlayerLoginEvent(player, result));
		if (result == Result.ALLOWED) online.put(name, player);
		return player;
	}

	public void command(Player player, String label, String... args) {
		Command command = getPluginCommand(label);
		if (command == null) player.sendMessage("Unknown command: /" + label);
		else command.execute(player, label, args);
	}

	public String board(Player player) {
		StringJoiner names = new StringJoiner(", ");
		for (OfflinePlayer holder : player.getScoreboard().getPlayers()) names.add(holder.getName());
		return names.toString();
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
	}

	public void stop() { plugin.onDisable(); }
}
