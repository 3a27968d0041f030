package xyz.evsanex.lasertag;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job, run in the stand-in server as it loads the plug-in from plugin.yml. */
class LasertagTest {
    private final Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();

    @BeforeEach
    void start() {
        ConsoleServer.restart();
    }

    @Test
    void enableSetsUpTeamsAndSidebar() {
        assertEquals("[] [] Points {§cRED=0, §9BLUE=0}", board.getTeam("red").getEntries() + " " + board.getTeam("blue").getEntries() + " " + board.getObjective("points"));
        assertEquals(DisplaySlot.SIDEBAR, board.getObjective("points").getDisplaySlot());
    }

    @Test
    void tabCompletesEachArgumentByPrefix() throws Exception {
        ConsoleServer.run("join Bob");
        assertEquals(List.of("red", "blue", "start", "list"), tab(""));
        assertEquals(List.of("list"), tab("L"));
        assertEquals(List.of("add", "remove"), tab("red", ""));
        assertEquals(List.of("Bob"), tab("red", "add", "b"));
    }

    private static List<String> tab(final String... args) {
        return Bukkit.getPluginCommand("lasertag").tabComplete(Bukkit.getPlayer("Bob"), "lasertag", args);
    }
}
