/*
 * Plugin entry point that sets everything up on enable. It stores the instance used to schedule
 * tasks elsewhere, registers the command executor and the damage listener, starts DamageManager's
 * respawn loop, then recreates the red and blue teams and the points objective on the main
 * scoreboard. Because any existing teams and objective are unregistered first, each enable starts
 * with empty teams and both scores at zero.
 */
package xyz.evsanex.lasertag;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.RenderType;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class Main extends JavaPlugin {
    public static Main plugin;

    @Override
    public void onEnable() {
        // Set first, because DamageManager.check and the command schedule their tasks with this
        // field.
        plugin = this;

        final PluginCommand command = Bukkit.getPluginCommand("lasertag");
        if (command != null) {
            command.setExecutor(new LasertagCommand());
            // With no separate completer set, PluginCommand falls back to the executor when it is
            // a TabCompleter, so LasertagCommand's onTabComplete supplies suggestions.
            command.setTabCompleter(null);
        }
        Bukkit.getPluginManager().registerEvents(new DamageListener(), this);

        DamageManager.check();

        final ScoreboardManager manager = Bukkit.getScoreboardManager();
        if (manager != null) {
            final Team red = manager.getMainScoreboard().getTeam("red");
            if (red != null) red.unregister();
            final Team redTeam = manager.getMainScoreboard().registerNewTeam("red");
            redTeam.setColor(ChatColor.RED);
            redTeam.setPrefix(ChatColor.RED + "RED ");
            redTeam.setDisplayName(ChatColor.RED + "RED");
            redTeam.setCanSeeFriendlyInvisibles(true);
            redTeam.setAllowFriendlyFire(false);
            // Friendly fire is off and players collide only with the other team. Blue below uses
            // the same settings.
            redTeam.setOption(Team.Option.COLLISION_RULE, Team.OptionStatus.FOR_OTHER_TEAMS);

            final Team blue = manager.getMainScoreboard().getTeam("blue");
            if (blue != null) blue.unregister();
            final Team blueTeam = manager.getMainScoreboard().registerNewTeam("blue");
            blueTeam.setColor(ChatColor.BLUE);
            blueTeam.setPrefix(ChatColor.BLUE + "BLUE ");
            blueTeam.setDisplayName(ChatColor.BLUE + "BLUE");
            blueTeam.setCanSeeFriendlyInvisibles(true);
            blueTeam.setAllowFriendlyFire(false);
            blueTeam.setOption(Team.Option.COLLISION_RULE, Team.OptionStatus.FOR_OTHER_TEAMS);

            final Objective scores = manager.getMainScoreboard().getObjective("points");
            if (scores != null) scores.unregister();
            final Objective points = manager.getMainScoreboard().registerNewObjective("points", "dummy", "Points", RenderType.INTEGER);
            // DamageListener looks up these colored entry names, so they must stay identical.
            points.getScore(ChatColor.RED + "RED").setScore(0);
            points.getScore(ChatColor.BLUE + "BLUE").setScore(0);
            points.setDisplaySlot(DisplaySlot.SIDEBAR);
        }
    }
}
