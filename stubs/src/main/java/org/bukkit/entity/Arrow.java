// Stand-in for the Bukkit API.
package org.bukkit.entity;

public record Arrow(Entity getShooter) implements Entity {}
