// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
    public enum Option { COLLISION_RULE }

    public enum OptionStatus { FOR_OTHER_TEAMS }

    private final Scoreboard board;
    private final String name;
    private final Set<String> entries = new LinkedHashSet<>();
    private boolean friendlyFire = true;

    Team(final Scoreboard board, final String name) {
        this.board = board;
        this.name = name;
    }

    public Set<String> getEntries() { return new LinkedHashSet<>(entries); }

    // An entry stands on one team at a time
    public void addEntry(final String entry) {
        final Team old = board.getEntryTeam(entry);
        if (old != null) old.removeEntry(entry);
        entries.add(entry);
    }

    public void removeEntry(final String entry) { entries.remove(entry); }

    public void unregister() { board.teams.remove(name); }

    public boolean allowFriendlyFire() { return friendlyFire; }

    public void setAllowFriendlyFire(final boolean friendlyFire) { this.friendlyFire = friendlyFire; }

    /**
     * This and the four setters below store nothing, where Bukkit's team keeps and applies each
     * setting.
     */
    public void setColor(final ChatColor color) {}

    public void setPrefix(final String prefix) {}

    public void setDisplayName(final String displayName) {}

    public void setCanSeeFriendlyInvisibles(final boolean canSee) {}

    public void setOption(final Option option, final OptionStatus status) {}
}
