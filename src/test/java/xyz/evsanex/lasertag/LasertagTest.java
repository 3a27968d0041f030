/*
 * Runs the lasertag plug-in end to end on the console server stub. Each test restarts the server,
 * which reloads the plug-in, then joins Alice at 0 64 0 and Bob at 5 64 5 and makes Alice an
 * operator. Steps are given as console lines. Time advances one scheduler tick per tick call, 20 a
 * second. Results are read from the main scoreboard and from player state.
 */
package xyz.evsanex.lasertag;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LasertagTest {
    /**
     * Empty teams and zero scores, in the form assertTeams builds: red entries, blue entries, then
     * the objective's display name and scores.
     */
    private static final String FRESH = "[] [] Points {§cRED=0, §9BLUE=0}";
    /**
     * The stub keeps one static main scoreboard, so this reference still holds after each restart.
     */
    private final Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
    private Player alice;
    private Player bob;

    @BeforeEach
    void start() throws Exception {
        ConsoleServer.restart();
        run("join Alice", "join Bob 5 64 5", "op Alice");
        alice = Bukkit.getPlayer("Alice");
        bob = Bukkit.getPlayer("Bob");
    }

    private static void run(final String... lines) throws Exception {
        for (final String line : lines) ConsoleServer.run(line);
    }

    private static void tick(final int ticks) {
        for (int i = 0; i < ticks; i++) BukkitRunnable.tick();
    }

    private void assertTeams(final String teams) {
        assertEquals(teams, board.getTeam("red").getEntries() + " " + board.getTeam("blue").getEntries() + " " + board.getObjective("points"));
    }

    @Test
    void enableSetsUpTeamsAndSidebar() {
        assertTeams(FRESH);
        assertEquals(DisplaySlot.SIDEBAR, board.getObjective("points").getDisplaySlot());
    }

    @Test
    void addJoinsTeamAndKeepsGlowingAfterRelog() throws Exception {
        run("lasertag blue add Bob", "quit Bob", "join Bob");
        tick(1000);
        assertTeams("[] [Bob] Points {§cRED=0, §9BLUE=0}");
        // Bob is looked up again because join creates a new Player, and the field still holds the
        // old one; the glow must outlast the 1000 ticks, 50 seconds, run after the rejoin.
        assertTrue(Bukkit.getPlayer("Bob").hasPotionEffect(PotionEffectType.GLOWING));
    }

    @Test
    void removeAfterAddingTwiceEndsTeamKitAndGlow() throws Exception {
        run("lasertag red add Bob", "lasertag red add Bob", "lasertag start");
        tick(1);
        run("lasertag red remove Bob");
        tick(100);
        assertTeams(FRESH);
        assertTrue(bob.getInventory().isEmpty());
        assertFalse(bob.hasPotionEffect(PotionEffectType.GLOWING));
    }

    @Test
    void listAndStartServeOnlineMembers() throws Exception {
        run("join Carol", "lasertag blue add Carol", "quit Carol", "lasertag red add Bob", "lasertag start", "lasertag start", "as Alice lasertag list");
        // Carol had quit before list ran, yet list still names her under blue.
        assertEquals(List.of("§c§lRED:", "§cBob", "", "§9§lBLUE:", "§9Carol"), alice.received);
        // Two starts leave Bob one bow and one arrow; the arrow's empty meta prints as empty text,
        // hence the two spaces.
        assertEquals("[BOW x1 \"§rLaser Gun\" unbreakable {ARROW_INFINITE=1}, ARROW x1  {}]", bob.getInventory().toString());
    }

    @Test
    void badCommandsGiveUsageExceptToPlayersWithoutPermission() throws Exception {
        final List<String> console = new ArrayList<>();
        // Console replies are collected instead of printed; Carol never joined, so this add gets
        // the usage line.
        ConsoleServer.dispatch(console::add, "lasertag red add Carol");
        run("as Alice lasertag red list", "as Alice lasertag green add Bob", "as Bob lasertag blue add Bob");
        assertEquals(List.of("/lasertag <red|blue> <add|remove> <player> | list | start"), console);
        assertEquals(List.of(console.get(0), console.get(0)), alice.received);
        // Bob is no operator and gets no reply, not even usage.
        assertEquals(List.of(), bob.received);
        assertTeams(FRESH);
    }

    @Test
    void tabCompletesEachArgumentByPrefix() {
        assertEquals(List.of("red", "blue", "start", "list"), tab(""));
        assertEquals(List.of("add", "remove"), tab("red", ""));
        // The prefix b picks Bob but not Alice.
        assertEquals(List.of("Bob"), tab("red", "add", "b"));
    }

    private List<String> tab(final String... args) {
        return Bukkit.getPluginCommand("lasertag").tabComplete(bob, "lasertag", args);
    }

    @Test
    void onlyCrossTeamHitsBenchAndScore() throws Exception {
        run("join Carol", "join Dave", "lasertag red add Alice", "lasertag red add Bob", "lasertag blue add Carol", "lasertag start");
        run("shoot Alice Bob", "shoot Alice Dave", "shoot Carol Alice");
        // Teammate Bob keeps 20; teamless Dave loses the stub's fixed 6 and scores no point;
        // Carol's hit benches Alice as a spectator at full health and scores blue 1.
        assertEquals(20, bob.getHealth());
        assertEquals(14, Bukkit.getPlayer("Dave").getHealth());
        assertEquals(GameMode.SPECTATOR, alice.getGameMode());
        assertEquals(20, alice.getHealth());
        assertTeams("[Alice, Bob] [Carol] Points {§cRED=0, §9BLUE=1}");
    }

    @Test
    void hitPlayerIsRevivedWhereHitAfter30Seconds() throws Exception {
        run("lasertag red add Alice", "lasertag blue add Bob", "lasertag start", "shoot Alice Bob", "tp Bob 0 100 0");
        bob.setHealth(5);
        // Only two ticks run, after 29 and after 30 seconds of real time, so revival is expected
        // to follow the wall clock, not the tick count.
        Thread.sleep(29_000);
        tick(1);
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        Thread.sleep(1_000);
        tick(1);
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        assertEquals(20, bob.getHealth());
        // Bob is back where he was hit, not at 0 100 0, and is healed from 5.
        assertEquals(new Location(5, 64, 5), bob.getLocation());
    }

    @Test
    void tenthPointWinsAndRestartsWithFreshTeams() throws Exception {
        run("lasertag red add Alice", "lasertag blue add Bob", "lasertag start");
        // With red at 9, this hit makes the tenth point.
        board.getObjective("points").getScore("§cRED").setScore(9);
        run("shoot Alice Bob");
        assertEquals(List.of("title: §cRED team wins! / §cRestarting in 10 seconds..."), alice.received);
        assertEquals(alice.received, bob.received);
        // Tick 200, ten seconds in, restarts the server, which clears every player.
        tick(199);
        assertNotNull(Bukkit.getPlayer("Alice"));
        tick(1);
        assertNull(Bukkit.getPlayer("Alice"));
        assertTeams(FRESH);
    }
}
