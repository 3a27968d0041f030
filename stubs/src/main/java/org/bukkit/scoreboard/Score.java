// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

public class Score {
    private int score;

    public int getScore() { return score; }

    public void setScore(final int score) { this.score = score; }

    @Override
    public String toString() { return String.valueOf(score); }
}
