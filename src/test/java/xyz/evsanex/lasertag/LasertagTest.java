package xyz.evsanex.lasertag;

import static org.junit.jupiter.api.Assertions.*;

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
}
