// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Holds no damage amount, unlike Bukkit's event, so listeners can only cancel.
 */
public class EntityDamageByEntityEvent {
    private final Entity damager;
    private final Entity entity;
    private boolean cancelled;

    public EntityDamageByEntityEvent(final Entity damager, final Entity entity) {
        this.damager = damager;
        this.entity = entity;
    }

    public Entity getDamager() { return damager; }

    public Entity getEntity() { return entity; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(final boolean cancelled) { this.cancelled = cancelled; }
}
