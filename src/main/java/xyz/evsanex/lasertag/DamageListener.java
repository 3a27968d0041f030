/*
 * Turns a player-shot arrow hitting a player of the opposing team into a point. The red and blue
 * teams and the points objective are read from the main scoreboard on every hit, the vanilla
 * damage is cancelled, and DamageManager takes the victim out and credits the shooter's team.
 */
package xyz.evsanex.lasertag;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class DamageListener implements Listener {
    @EventHandler
    public void onDamage(final EntityDamageByEntityEvent event) {
        // Only arrows whose shooter is a player count, so melee hits, other projectiles and
        // non-player victims leave the event alone.
        if (!(event.getEntity() instanceof final Player player) || !(event.getDamager() instanceof final Arrow arrow) || !(arrow.getShooter() instanceof final Player damager)) return;
        final ScoreboardManager manager = Bukkit.getScoreboardManager();
        if (manager == null) return;
        final Team redTeam = manager.getMainScoreboard().getTeam("red");
        final Team blueTeam = manager.getMainScoreboard().getTeam("blue");
        if (redTeam == null || blueTeam == null) return;
        final Objective points = manager.getMainScoreboard().getObjective("points");
        if (points == null) return;
        // These entry names, color code included, must match the ones Main sets to zero, or a
        // separate entry would be scored.
        final Score redScore = points.getScore(ChatColor.RED + "RED");
        final Score blueScore = points.getScore(ChatColor.BLUE + "BLUE");
        final Set<String> red = redTeam.getEntries();
        final Set<String> blue = blueTeam.getEntries();
        // Example: a red victim hit by a blue shooter scores for BLUE. Same-team hits, or a player
        // on no team, fall through uncancelled.
        if (red.contains(player.getName()) && blue.contains(damager.getName())) {
            event.setCancelled(true);
            DamageManager.damage(player, blueScore, "BLUE");
        } else if (blue.contains(player.getName()) && red.contains(damager.getName())) {
            event.setCancelled(true);
            DamageManager.damage(player, redScore, "RED");
        }
    }
}
