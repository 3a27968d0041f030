// Stand-in for the Bukkit API.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    final Map<String, Team> teams = new LinkedHashMap<>();
    final Map<String, Objective> objectives = new LinkedHashMap<>();

    public Team getTeam(final String name) { return teams.get(name); }

    /**
     * A taken name replaces the old team here, and registerNewObjective likewise, where Bukkit
     * throws IllegalArgumentException.
     */
    public Team registerNewTeam(final String name) {
        final Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getEntryTeam(final String entry) {
        for (final Team team : teams.values()) if (team.getEntries().contains(entry)) return team;
        return null;
    }

    public Objective getObjective(final String name) { return objectives.get(name); }

    public Collection<Objective> getObjectives() { return objectives.values(); }

    public Objective registerNewObjective(final String name, final String criteria, final String displayName, final RenderType renderType) {
        final Objective objective = new Objective(this, name, displayName);
        objectives.put(name, objective);
        return objective;
    }
}
