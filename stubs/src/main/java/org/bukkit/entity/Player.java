// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Player implements Entity, CommandSender {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    // The tick each effect lapses at
    private final Map<PotionEffectType, Long> effects = new HashMap<>();
    public final List<String> received = new ArrayList<>();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private Location location;

    public Player(final String name, final Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public void setOp(final boolean op) { this.op = op; }

    /**
     * Grants every permission to an operator and refuses all others, where Bukkit also grants
     * default permissions to non-operators.
     */
    public boolean hasPermission(final String permission) { return op; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(final GameMode gameMode) { this.gameMode = gameMode; }

    public double getHealth() { return health; }

    /**
     * Takes any value, where Bukkit throws for health below zero or above the maximum.
     */
    public void setHealth(final double health) { this.health = health; }

    public Location getLocation() { return location; }

    public void teleport(final Location location) { this.location = location; }

    public PlayerInventory getInventory() { return inventory; }

    public void addPotionEffect(final PotionEffect effect) { effects.put(effect.type(), BukkitRunnable.currentTick + effect.duration()); }

    public void removePotionEffect(final PotionEffectType type) { effects.remove(type); }

    public boolean hasPotionEffect(final PotionEffectType type) { return effects.getOrDefault(type, 0L) > BukkitRunnable.currentTick; }

    public void sendMessage(final String message) {
        received.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void sendTitle(final String title, final String subtitle, final int fadeIn, final int stay, final int fadeOut) { sendMessage("title: " + title + " / " + subtitle); }
}
