// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static final Map<String, Player> players = new LinkedHashMap<>();
    static final Map<String, PluginCommand> commands = new HashMap<>();
    static PluginManager pluginManager = new PluginManager();

    public static PluginCommand getPluginCommand(final String name) { return commands.get(name); }

    public static PluginManager getPluginManager() { return pluginManager; }

    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }

    public static Collection<Player> getOnlinePlayers() { return List.copyOf(players.values()); }

    /**
     * Matches the whole name only, ignoring case; Bukkit's getPlayer also falls back to an online
     * name that starts with it.
     */
    public static Player getPlayer(final String name) { return players.get(name.toLowerCase()); }

    public static Player getPlayerExact(final String name) { return getPlayer(name); }

    public static Spigot spigot() { return new Spigot(); }

    public static class Spigot {
        public void restart() { ConsoleServer.restart(); }
    }
}
