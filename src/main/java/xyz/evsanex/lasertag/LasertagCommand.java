/*
 * Implements the lasertag command and its tab completion over the red and blue scoreboard teams
 * that Main creates. start arms every online team member, list prints both rosters, and <team>
 * add|remove <player> changes membership. Adding a player also starts a repeating glow task stored
 * per UUID in glowTasks, which removal cancels, so each player has at most one glow timer. Both
 * teams are looked up fresh on every call, and forms that match nothing return false so Bukkit
 * shows the command's usage.
 */
package xyz.evsanex.lasertag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.jetbrains.annotations.NotNull;

public class LasertagCommand implements TabExecutor {
    // Running glow tasks per added player, so they can be cancelled on removal
    private final Map<UUID, BukkitRunnable> glowTasks = new HashMap<>();

    @Override
    public boolean onCommand(@NotNull final CommandSender sender, @NotNull final Command command, @NotNull final String label, @NotNull final String[] args) {
        // Players without the lasertag permission are ignored silently. Non-player senders such as
        // the console skip the check.
        if (sender instanceof final Player player && !player.hasPermission("lasertag")) return true;
        final ScoreboardManager manager = Bukkit.getScoreboardManager();
        if (manager == null) return true;
        final Team red = manager.getMainScoreboard().getTeam("red");
        final Team blue = manager.getMainScoreboard().getTeam("blue");
        if (red == null || blue == null) return true;

        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("start")) {
                final ItemStack bow = new ItemStack(Material.BOW, 1);
                // With Infinity the single arrow given below is never used up, but the bow still
                // needs that one arrow in the inventory to fire.
                bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
                final ItemMeta bowMeta = bow.getItemMeta();
                if (bowMeta != null) {
                    bowMeta.setDisplayName(ChatColor.RESET + "Laser Gun");
                    bowMeta.setUnbreakable(true);
                    bow.setItemMeta(bowMeta);
                }
                final List<String> participants = new ArrayList<>();
                participants.addAll(red.getEntries());
                participants.addAll(blue.getEntries());
                // Entries are names, and members not currently online are skipped. Each online
                // member has their inventory wiped before getting the bow and arrow.
                for (final String entry : participants) {
                    final Player participant = Bukkit.getPlayer(entry);
                    if (participant == null) continue;
                    participant.getInventory().clear();
                    participant.getInventory().addItem(bow);
                    participant.getInventory().addItem(new ItemStack(Material.ARROW, 1));
                }
                return true;
            }
            if (args[0].equalsIgnoreCase("list")) {
                sender.sendMessage(ChatColor.RED.toString() + ChatColor.BOLD + "RED:");
                for (final String entry : red.getEntries()) sender.sendMessage(ChatColor.RED + entry);
                sender.sendMessage("");
                sender.sendMessage(ChatColor.BLUE.toString() + ChatColor.BOLD + "BLUE:");
                for (final String entry : blue.getEntries()) sender.sendMessage(ChatColor.BLUE + entry);
                return true;
            }
        }

        // The expected form is <red|blue> <add|remove> <player>. An offline target or any other
        // team name gives false.
        if (args.length == 3) {
            final Player target = Bukkit.getPlayer(args[2]);
            if (target == null) return false;
            if (!args[0].equalsIgnoreCase("red") && !args[0].equalsIgnoreCase("blue")) return false;
            final BukkitRunnable runnable = new BukkitRunnable() {
                @Override
                public void run() {
                    // Looked up each time, so the glow comes back after a relog
                    final Player online = Bukkit.getPlayerExact(target.getName());
                    // Each run grants 400 ticks of glowing while the timer repeats every 100, so
                    // the effect is refreshed well before it lapses. For example, it is applied at
                    // tick 0 until 400 and refreshed at 100.
                    if (online != null) online.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 400, 0));
                }
            };

            if (args[1].equalsIgnoreCase("add")) {
                // A scoreboard entry sits on only one team, so adding a player to one team moves
                // them off the other.
                if (args[0].equalsIgnoreCase("red")) red.addEntry(target.getName());
                if (args[0].equalsIgnoreCase("blue")) blue.addEntry(target.getName());
                // put returns any task already stored for this player, and cancelling it keeps a
                // re-add from leaving two timers running.
                final BukkitRunnable previous = glowTasks.put(target.getUniqueId(), runnable);
                if (previous != null) previous.cancel();
                runnable.runTaskTimer(Main.plugin, 0, 100);
                return true;
            }

            else if (args[1].equalsIgnoreCase("remove")) {
                if (args[0].equalsIgnoreCase("red")) red.removeEntry(target.getName());
                if (args[0].equalsIgnoreCase("blue")) blue.removeEntry(target.getName());
                // Removal wipes the whole inventory, laser gun included. It then stops the glow
                // timer before removing the current effect, since otherwise the next run would
                // reapply it.
                target.getInventory().clear();
                final BukkitRunnable glowTask = glowTasks.remove(target.getUniqueId());
                if (glowTask != null) glowTask.cancel();
                target.removePotionEffect(PotionEffectType.GLOWING);
                return true;
            }
        }

        return false;
    }

    @Override
    public List<String> onTabComplete(@NotNull final CommandSender sender, @NotNull final Command command, @NotNull final String label, @NotNull final String[] args) {
        final List<String> suggestions = new ArrayList<>();
        final List<String> results = new ArrayList<>();
        if (args.length == 1) {
            suggestions.add("red");
            suggestions.add("blue");
            suggestions.add("start");
            suggestions.add("list");
        }
        if (args.length == 2) {
            suggestions.add("add");
            suggestions.add("remove");
        }
        if (args.length == 3) for (final Player player : Bukkit.getOnlinePlayers()) suggestions.add(player.getName());
        // Suggestions are kept by case-insensitive prefix of the word being typed. For example,
        // args ["red", "A"] keeps add but not remove.
        for (final String suggestion : suggestions) if (suggestion.toLowerCase().startsWith(args[args.length - 1].toLowerCase())) results.add(suggestion);
        return results;
    }
}
