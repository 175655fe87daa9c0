/*
 * Drives the RateRequest plug-in end to end through the stub Server, which is started afresh for
 * each test after a handler begins collecting the RateRequest logger's lines into log. Staff joins
 * first with the warn, other, reload and help permissions, then Alice with only request.rate.
 * Commands go through say, which clears and returns the player's message list, or straight through
 * Server.command. Outcomes are read from those messages, from the names Server.board finds on a
 * player's scoreboard, and from the plug-in's static board and active fields.
 */
package io.github.SylaDex.RateRequest;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent.Result;
import org.junit.jupiter.api.*;

class RateRequestTest {
	/**
	 * Same name the stub JavaPlugin.getLogger takes from plugin.yml, so the plug-in logs through
	 * this logger.
	 */
	static final Logger LOG = Logger.getLogger("RateRequest");
	final List<String> log = new ArrayList<>();
	Server server;
	Player staff, alice;

	@BeforeEach
	void start() throws Exception {
		// Added before Server.start so the message logged by onEnable lands in log as its first
		// entry.
		LOG.addHandler(new StreamHandler() {
			public void publish(LogRecord record) { log.add(record.getMessage()); }
		});
		server = Server.start();
		staff = join("Staff", "request.warn", "request.other", "request.reload", "request.help");
		alice = join("Alice", "request.rate");
	}

	Player join(String name, String... permissions) {
		Player player = server.join(name, Result.ALLOWED, permissions);
		// Runs the tasks queued during login, such as putting the shared board on the player.
		Bukkit.getScheduler().tick();
		return player;
	}

	List<String> say(Player player, String command) {
		// Cleared first so the returned list holds only this command's replies.
		player.messages.clear();
		server.run(player.getName() + " " + command);
		return player.messages;
	}

	@Test
	void enableLoadsThePluginAndItsCommand() {
		assertEquals(asList("Rate Requester has been enabled... huzzah!"), log);
		// Copied because say returns the live list that the second call clears; the alias must
		// give the same replies.
		assertEquals(new ArrayList<>(say(staff, "/raterequest")), say(staff, "/rr"));
	}

	@Test
	void loginShowsTheSharedBoardOnTheNextTick() {
		// These joins skip the tick in join, so the board is checked both before and after the
		// login task runs.
		Player allowed = server.join("A", Result.ALLOWED);
		Player refused = server.join("B", Result.KICK_OTHER);
		assertNotSame(RateRequest.board, allowed.getScoreboard());
		Bukkit.getScheduler().tick();
		assertSame(RateRequest.board, allowed.getScoreboard());
		assertNotSame(RateRequest.board, refused.getScoreboard());
	}

	@Test
	void infoAndHelp() {
		assertEquals(asList("Name: RateRequest", "Desc: Lists rate requests on a shared sidebar.", "Ver: 1.0",
				"Author: ExampleDev", "Type /raterequest help or /rr help For Commands"), say(alice, "/rr"));
		List<String> help = say(staff, "/rr help");
		assertEquals("O====== Help Page(1/1) ======O", help.get(0));
		assertEquals(7, help.size());
		// A sender that is not a Player but holds every permission; its replies go into log.
		server.getPluginCommand("rr").execute(new org.bukkit.command.CommandSender() {
			public boolean hasPermission(String permission) { return true; }
			public void sendMessage(String message) { log.add(message); }
		}, "rr", new String[0]);
		// Index 0 is the enable message, so the refusal is the next entry.
		assertEquals(ChatColor.RED + "Only Players can use this command", log.get(1));
	}

	@Test
	void requestListsThePlayerAndWarnsStaff() {
		// Cleared so the check below shows that the request itself gives staff the shared board
		// again.
		staff.setScoreboard(null);
		server.command(alice, "rr", "request");
		assertSame(RateRequest.board, staff.getScoreboard());
		assertEquals(asList("Alice Has Requested a Rate!"), staff.messages);
		assertEquals(asList("A Rate Request has been made"), alice.messages);
		assertEquals(asList("You are already on the Request List"), say(alice, "/rr request"));
		assertEquals("Alice", server.board(staff));
	}

	@Test
	void ratedRemovesOwnRequest() {
		say(alice, "/rr request");
		assertEquals(asList("Rate Complete"), say(alice, "/rr rated"));
		assertEquals("", server.board(staff));
		assertEquals(asList("You need to have made a Request!"), say(alice, "/rr rated"));
	}

	@Test
	void ratedNameRemovesAnOnlinePlayersRequest() {
		say(alice, "/rr request");
		assertEquals(asList("Alice Was Rated and removed from the Requests List!"), say(staff, "/rr rated aLICE"));
		assertEquals("", server.board(staff));
		assertEquals(asList("No Such Player is online"), say(staff, "/rr rated Nobody"));
	}

	@Test
	void refusalsChangeNothing() {
		Player guest = join("Guest");
		say(alice, "/rr request");
		// Guest has no permissions, so each command is refused and Alice stays listed.
		for (String command : new String[] {"/rr help", "/rr request", "/rr rated", "/rr rated Alice", "/rr reload"}) {
			assertEquals(asList("You do not have Permission to perform this command"), say(guest, command), command);
		}
		assertEquals("Alice", server.board(guest));
	}

	void assertResetNotices(Runnable reset) {
		Player reader = join("Reader", "request.messages");
		Player guest = join("Guest");
		say(alice, "/rr request");
		// Drops the request's confirmation and the staff warning, so only what the reset sends is
		// left.
		alice.messages.clear();
		staff.messages.clear();
		reset.run();
		assertTrue(alice.messages.get(0).startsWith("[RateRequest] All Active Requests have been Reset"));
		assertEquals(alice.messages, reader.messages);
		assertEquals(asList(), guest.messages);
		assertEquals("", server.board(guest));
		assertFalse(RateRequest.active.hasPlayer(alice));
	}

	@Test
	void reloadClearsEveryRequest() {
		assertResetNotices(() -> server.command(staff, "rr", "reload"));
		assertEquals(asList("Reload Complete"), staff.messages);
	}

	@Test
	void stopLogsAndClearsEveryRequest() {
		assertResetNotices(server::stop);
		assertEquals("Rate Requester has been disabled... PANIC!", log.get(1));
		assertEquals(asList(), staff.messages);
	}

	@Test
	void unknownParameterAndTooManyArguments() {
		assertEquals(asList("Unknown Parameter for Rate Request Used, Check /rr help"), say(staff, "/rr foo"));
		// Three words after rr get the usage line instead of being treated as a rated command.
		assertEquals(asList("/rr [help|request|rated [player]|reload]"), say(staff, "/rr rated a b"));
	}

	@Test
	void quitDropsTheRequest() {
		say(alice, "/rr request");
		server.run("quit Alice");
		assertEquals("", server.board(staff));
		assertFalse(RateRequest.active.hasPlayer(alice));
	}
}
