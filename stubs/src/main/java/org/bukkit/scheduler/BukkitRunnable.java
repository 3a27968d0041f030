// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

// Counted in server ticks, 20 a second
public abstract class BukkitRunnable implements Runnable {
    private static final List<BukkitRunnable> tasks = new ArrayList<>();
    public static long currentTick;
    private long next;
    private long period;

    public void runTaskLater(final JavaPlugin plugin, final long delay) { runTaskTimer(plugin, delay, 0); }

    public void runTaskTimer(final JavaPlugin plugin, final long delay, final long period) {
        next = currentTick + Math.max(1, delay);
        this.period = period;
        tasks.add(this);
    }

    /**
     * Cancelling a task that is not scheduled does nothing here, where Bukkit throws
     * IllegalStateException.
     */
    public void cancel() { tasks.remove(this); }

    public static void cancelAll() { tasks.clear(); }

    public static void tick() {
        currentTick++;
        for (final BukkitRunnable task : List.copyOf(tasks)) {
            if (task.next > currentTick || !tasks.contains(task)) continue;
            if (task.period > 0) task.next += task.period;
            else tasks.remove(task);
            task.run();
        }
    }
}
