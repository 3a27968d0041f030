/*
 * Handles a tagged player and the respawn loop. damage switches the victim to spectator, records a
 * 30-second deadline and the hit location in maps keyed by UUID, adds a point to the scoring team
 * and, at ten, announces the winner and schedules a server restart. check starts a per-tick task
 * that reads the same maps and returns players to survival where they were hit once their deadline
 * passes; it needs Main.plugin to be set first.
 */
package xyz.evsanex.lasertag;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Score;

public class DamageManager {
    private static final Map<UUID, Long> cooldowns = new ConcurrentHashMap<>();
    private static final Map<UUID, Location> locations = new ConcurrentHashMap<>();

    public static void damage(final Player player, final Score teamScore, final String team) {
        player.setGameMode(GameMode.SPECTATOR);
        cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + (30 * 1000));
        locations.put(player.getUniqueId(), player.getLocation());
        teamScore.setScore(teamScore.getScore() + 1);
        // Each hit adds exactly one, so the score equals 10 on just one hit. The restart runs 200
        // ticks later, about 10 seconds at 20 ticks per second, matching the title text.
        if (teamScore.getScore() == 10) {
            final ChatColor color = team.equalsIgnoreCase("RED") ? ChatColor.RED : ChatColor.BLUE;
            for (final Player online : Bukkit.getOnlinePlayers()) online.sendTitle(color + team + " team wins!", color + "Restarting in 10 seconds...", 20, 100, 20);
            new BukkitRunnable() {
                @Override
                public void run() {
                    Bukkit.spigot().restart();
                }
            }.runTaskLater(Main.plugin, 200);
        }
    }

    public static void check() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (final Player player : Bukkit.getOnlinePlayers()) {
                    final UUID uuid = player.getUniqueId();
                    // Remaining time is the deadline minus now, and zero or less means the 30
                    // seconds are up. Removing the cooldown first keeps the player from being
                    // handled again on the next tick.
                    if (player.getGameMode() == GameMode.SPECTATOR && cooldowns.containsKey(uuid) && ((cooldowns.get(uuid) - System.currentTimeMillis()) <= 0)) {
                        cooldowns.remove(uuid);
                        player.setGameMode(GameMode.SURVIVAL);
                        player.setHealth(20);
                        player.teleport(locations.get(uuid));
                    }
                }
            }
        }.runTaskTimer(Main.plugin, 0, 1);
    }
}
