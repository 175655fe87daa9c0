/*
 * Runs a plugin that keeps a list of players asking for a rating and shows it to everyone on one
 * shared scoreboard. On enable it registers itself as the event listener, binds the raterequest
 * command to its executor and builds a sidebar objective plus a team whose suffix marks
 * requesters. The static fields let the command executor reach that board. addPlayer and
 * removePlayer change team membership and sidebar scores, and updateScore pushes the board to
 * clients again. Players who quit are taken off the list, and disabling clears it for every online
 * player.
 */
package io.github.SylaDex.RateRequest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class RateRequest extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable and read without null checks here and by the command executor, so they are
	 * only usable once the plugin is enabled.
	 */
	public static ScoreboardManager manager;
	public static Scoreboard board;
	public static Objective objective;
	public static Team active;
	
	public void onEnable() {
		PluginManager pm = getServer().getPluginManager();
		
		pm.registerEvents(this, this);
		
		getLogger().info("Rate Requester has been enabled... huzzah!");
		
		getCommand("raterequest").setExecutor(new RateRequestCommandExec(this));
		
		manager = Bukkit.getScoreboardManager();
		board = manager.getNewScoreboard();
		// With the "dummy" criterion, scores change only when plugin code sets them.
		objective = board.registerNewObjective("objective", "dummy");
		active = board.registerNewTeam("Requesting Rate");
		
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(ChatColor.DARK_AQUA + "Requesting Rates:");
		active.setSuffix(" \u00A77[\u00A72!\u00A77]");
	}
	
	public void onDisable(){
		getLogger().info("Rate Requester has been disabled... PANIC!");
		removeAll();
	}
	
	
	/**
	 * MONITOR handlers run after all other priorities, so the result checked here is the final
	 * login outcome.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerJoin(PlayerLoginEvent e){
		if(e.getResult() == PlayerLoginEvent.Result.ALLOWED){
		final Player p = e.getPlayer();
		// With no delay given, the task runs on the next server tick, after the login event has
		// finished.
		Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
			public void run(){
				updateScore(p);
			}
		});
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerQuit(PlayerQuitEvent event){
		if(active.hasPlayer(event.getPlayer())){
			removePlayer(event.getPlayer());
		}
	}
	
	
	/**
	 * Static so the command executor can refresh every online player after a change.
	 */
	public static void updateScore(){
		for(Player p: Bukkit.getOnlinePlayers()){
			// Setting a fresh board and then the shared one makes each client receive the shared
			// board again with its current scores.
			p.setScoreboard(manager.getNewScoreboard());
			p.setScoreboard(board);
		}
	}
	public void updateScore(Player p){
		p.setScoreboard(manager.getNewScoreboard());
		p.setScoreboard(board);
	}
	public void removePlayer(Player p){
		active.removePlayer(p);
		for(OfflinePlayer player: board.getPlayers()){
			if(player == p){
				board.resetScores(p);
			}
		}
	}
	
	public void addPlayer(Player p){
		active.addPlayer(p);
		// A score of 0 is enough to list the player's name on the sidebar, since the objective
		// only displays names.
		objective.getScore(p).setScore(0);
		for(Player player: Bukkit.getOnlinePlayers()){
			if(player.hasPermission("request.warn")){
				player.sendMessage(ChatColor.GOLD + p.getName() + ChatColor.AQUA + " Has Requested a Rate!");
			}
		}
	}
	
	/**
	 * Used by onDisable and by the reload subcommand. Every online player is removed, whether they
	 * were requesting or not.
	 */
	public void removeAll(){
		for(Player p: Bukkit.getOnlinePlayers()){
			if(active.getPlayers().contains(p) || p.hasPermission("request.messages")){
				p.sendMessage(ChatColor.RED + "[RateRequest]" + ChatColor.GOLD + " All Active Requests have been Reset For some reason! This includes Your current active Request! (If you had one)");
			}
			removePlayer(p);
		}
	}
	
}
