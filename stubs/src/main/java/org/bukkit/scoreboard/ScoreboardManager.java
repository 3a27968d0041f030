// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    private static final Scoreboard main = new Scoreboard();

    public Scoreboard getMainScoreboard() { return main; }
}
