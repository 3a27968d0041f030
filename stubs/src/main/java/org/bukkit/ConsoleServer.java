// Stand-in for the Minecraft server: a console server that loads the plug-in from plugin.yml.
package org.bukkit;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer {
    private static final CommandSender console = System.out::println;

    // Ticks 20 times a second, running the console lines read in between
    public static void main(final String[] args) throws Exception {
        final LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        final Thread reader = new Thread(() -> {
            final Scanner in = new Scanner(System.in);
            while (in.hasNextLine()) lines.add(in.nextLine());
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        load();
        while (true) {
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (line.trim().equals("stop")) return;
                try {
                    run(line);
                } catch (final Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            BukkitRunnable.tick();
            Thread.sleep(50);
        }
    }

    // Creates the main class of plugin.yml, registers its commands and enables it
    @SuppressWarnings("unchecked")
    static void load() throws Exception {
        final Map<String, Object> yml = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        Bukkit.pluginManager = new PluginManager();
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, command) -> Bukkit.commands.put(name, new PluginCommand(command.get("usage"))));
        ((JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance()).onEnable();
    }

    /**
     * Restarts in-process by dropping tasks and players and reloading the plug-in; unlike a real
     * restart, the tick count carries over.
     */
    public static void restart() {
        System.out.println("Restarting the server");
        BukkitRunnable.cancelAll();
        Bukkit.players.clear();
        try {
            load();
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void run(final String line) throws Exception {
        final String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "join" -> Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], words.length > 4 ? location(words) : new Location(0, 64, 0)));
            case "quit" -> Bukkit.players.remove(words[1].toLowerCase());
            case "op" -> player(words[1]).setOp(true);
            case "tp" -> player(words[1]).teleport(location(words));
            case "shoot" -> shoot(player(words[1]), player(words[2]));
            case "as" -> dispatch(player(words[1]), line.trim().split(" +", 3)[2]);
            case "tab" -> {
                final String[] typed = line.stripLeading().split(" +", -1);
                System.out.println(command(typed[1]).tabComplete(console, typed[1], Arrays.copyOfRange(typed, 2, typed.length)));
            }
            case "status" -> status();
            default -> dispatch(console, line.trim());
        }
    }

    public static void dispatch(final CommandSender sender, final String line) {
        final String[] words = line.split(" ");
        command(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private static PluginCommand command(final String name) { return Objects.requireNonNull(Bukkit.getPluginCommand(name), "Unknown command " + name); }

    private static Player player(final String name) { return Objects.requireNonNull(Bukkit.getPlayer(name), "No player " + name); }

    private static Location location(final String[] words) {
        final int at = words.length - 3;
        return new Location(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]));
    }

    private static void shoot(final Player shooter, final Player target) throws Exception {
        final EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Arrow(shooter), target);
        Bukkit.getPluginManager().callEvent(event);
        final Team team = Bukkit.getScoreboardManager().getMainScoreboard().getEntryTeam(shooter.getName());
        final boolean friendly = team != null && !team.allowFriendlyFire() && team.getEntries().contains(target.getName());
        // Every hit takes a fixed 6 health with no floor and no death, where the game scales arrow
        // damage with speed and kills a player at zero.
        if (!event.isCancelled() && !friendly) target.setHealth(target.getHealth() - 6);
        System.out.println(shooter.getName() + " hit " + target.getName() + ": health " + target.getHealth());
    }

    private static void status() {
        for (final Player player : Bukkit.getOnlinePlayers()) System.out.println(player.getName() + " " + player.getGameMode() + " health=" + player.getHealth() + " " + player.getLocation() + " " + player.getInventory() + (player.hasPotionEffect(PotionEffectType.GLOWING) ? " GLOWING" : ""));
        for (final Objective objective : Bukkit.getScoreboardManager().getMainScoreboard().getObjectives()) if (objective.getDisplaySlot() == DisplaySlot.SIDEBAR) System.out.println("Sidebar: " + objective);
    }
}
