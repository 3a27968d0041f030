// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;
    private boolean unbreakable;

    public void setDisplayName(final String displayName) { this.displayName = displayName; }

    public void setUnbreakable(final boolean unbreakable) { this.unbreakable = unbreakable; }

    @Override
    public String toString() { return (displayName == null ? "" : "\"" + displayName + "\"") + (unbreakable ? " unbreakable" : ""); }
}
