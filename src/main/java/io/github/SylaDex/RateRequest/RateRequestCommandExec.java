/*
 * Handles the raterequest command for players and routes on the first argument. With no arguments
 * it prints plugin info, and reload clears all requests. help prints the command list, request
 * adds the sender, and rated removes the sender or a named online player. Each subcommand checks
 * its own permission first and changes the shared team and sidebar through the plugin instance.
 * Console senders are turned away before any routing.
 */
package io.github.SylaDex.RateRequest;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RateRequestCommandExec implements CommandExecutor {
	
	/**
	 * Supplies the plugin description and the add and remove methods, while team membership is
	 * read through RateRequest's static field.
	 */
	public RateRequest request;
	
	public RateRequestCommandExec(RateRequest request){
		this.request = request;
	}
	
	/**
	 * Only page 1 has entries, so any other page number prints just the header. The callers here
	 * always pass 1.
	 */
	public void helpOutput(int page, CommandSender sender){
		sender.sendMessage(ChatColor.DARK_RED + "O====== " + ChatColor.WHITE + "Help Page(" + page + "/1)" + ChatColor.DARK_RED + " ======O");
		if(page == 1){
			sender.sendMessage(ChatColor.GOLD + "/rr: " + ChatColor.WHITE + "RateRequest Info");
			sender.sendMessage(ChatColor.GOLD + "/rr help [page]: " + ChatColor.WHITE + "Show the Help Screen");
			sender.sendMessage(ChatColor.GOLD + "/rr reload: " + ChatColor.WHITE + "Reload the plugin");
			sender.sendMessage(ChatColor.GOLD + "/rr request: " + ChatColor.WHITE + "Request a Rate");
			sender.sendMessage(ChatColor.GOLD + "/rr rated: " + ChatColor.WHITE + "Remove the Request once rated");
			sender.sendMessage(ChatColor.GOLD + "/rr rated [Player]: " + ChatColor.WHITE + "Remove the Players Request once rated");
		}
	}
	
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// Only a player can use this command; any other sender is told so.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Only Players can use this command");
			return true;
		}
		Player p = (Player)sender;
		// Any other command name skips every branch and ends at return false.
		if(cmd.getName().equalsIgnoreCase("raterequest")){
			if(args.length == 0){
				p.sendMessage(ChatColor.DARK_RED + "Name: " + ChatColor.RED + ChatColor.ITALIC + request.getDescription().getName());
				p.sendMessage(ChatColor.DARK_RED + "Desc: " + ChatColor.RED + ChatColor.ITALIC + request.getDescription().getDescription());
				p.sendMessage(ChatColor.DARK_RED + "Ver: " + ChatColor.RED + ChatColor.ITALIC+ request.getDescription().getVersion());
				p.sendMessage(ChatColor.DARK_RED + "Author: " + ChatColor.RED + ChatColor.ITALIC + "ExampleDev");
				p.sendMessage(ChatColor.RED + "Type " + ChatColor.AQUA + "/raterequest help" + ChatColor.RED + " or " + ChatColor.AQUA + "/rr help" + ChatColor.RED + " For Commands");
				return true;
			} else {
				// Always true here, since the empty case returned above.
				if(args.length >= 1){
					if(args[0].equalsIgnoreCase("reload")){
						if(p.hasPermission("request.reload")){
							// Reload rereads nothing; it only clears every request through
							// removeAll, which also messages members and holders of
							// request.messages.
							request.removeAll();
							p.sendMessage(ChatColor.RED + "Reload Complete");
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have Permission to perform this command");
							return true;
						}
						
					} else 
					if(args[0].equalsIgnoreCase("help")){
						if(p.hasPermission("request.help")){
							helpOutput(1, sender);
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have Permission to perform this command");
							return true;
						}
					} else
					if(args[0].equalsIgnoreCase("request")){
						if(p.hasPermission("request.rate")){
							// Duplicate requests are refused, so a player has at most one entry.
							// The next check is its complement, so this branch always returns.
							if(RateRequest.active.hasPlayer(p)){
								p.sendMessage(ChatColor.RED + "You are already on the Request List");
								return true;
							}
							if(!RateRequest.active.hasPlayer(p)){
								request.addPlayer(p);
								p.sendMessage(ChatColor.AQUA + "A Rate Request has been made");
								// Refreshes every online client so the new name shows on the
								// sidebar.
								RateRequest.updateScore();
								return true;
							}
						} else {
							p.sendMessage(ChatColor.RED + "You do not have Permission to perform this command");
							return true;
						}
					} else
					if(args[0].equalsIgnoreCase("rated")){
						if(args.length == 1){
							// Clearing your own request needs the same request.rate permission as
							// making one.
							if(p.hasPermission("request.rate")){
								if(RateRequest.active.hasPlayer(p)){
									p.sendMessage(ChatColor.AQUA + "Rate Complete");
									request.removePlayer(p);
									RateRequest.updateScore();
									return true;
								} else {
									p.sendMessage(ChatColor.RED + "You need to have made a Request!");
									return true;
								}
							} else {
								p.sendMessage(ChatColor.RED + "You do not have Permission to perform this command");
								return true;
							}
						}else
						if(args.length == 2){
							if(p.hasPermission("request.other")){
								// Matches the argument against online names ignoring case, for
								// example "steve" matches Steve. The first match is removed
								// whether or not they had a request.
								for(Player player: Bukkit.getOnlinePlayers()){
									if(args[1].equalsIgnoreCase(player.getName())){
										request.removePlayer(player);
										p.sendMessage(ChatColor.GOLD + player.getName() + ChatColor.AQUA + " Was Rated and removed from the Requests List!");
										return true;
									}
								}
								p.sendMessage(ChatColor.RED + "No Such Player is online");
								return true;
							} else {
								p.sendMessage(ChatColor.RED + "You do not have Permission to perform this command");
								return true;
							}
						}
					}
					else {
						p.sendMessage(ChatColor.RED + "Unknown Parameter for Rate Request Used, Check /rr help");
						return true;
					}
				} 
			}
		}
			// Reached for other command names or when rated has three or more arguments. Returning
			// false makes Bukkit show the command's usage text.
			return false;
	}
}
