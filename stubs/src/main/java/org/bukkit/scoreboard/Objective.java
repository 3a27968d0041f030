// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Scoreboard board;
    private final String name;
    private final String displayName;
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot slot;

    Objective(final Scoreboard board, final String name, final String displayName) {
        this.board = board;
        this.name = name;
        this.displayName = displayName;
    }

    public Score getScore(final String entry) { return scores.computeIfAbsent(entry, e -> new Score()); }

    public DisplaySlot getDisplaySlot() { return slot; }

    /**
     * Leaves any other objective in the same slot, where Bukkit gives the slot to this one alone.
     */
    public void setDisplaySlot(final DisplaySlot slot) { this.slot = slot; }

    public void unregister() { board.objectives.remove(name); }

    @Override
    public String toString() { return displayName + " " + scores; }
}
