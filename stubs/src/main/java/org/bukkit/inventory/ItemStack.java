// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(final Material type, final int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }

    public void addEnchantment(final Enchantment enchantment, final int level) { enchantments.put(enchantment, level); }

    /**
     * Hands out the live meta, where Bukkit returns a copy that takes effect only through
     * setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }

    public void setItemMeta(final ItemMeta meta) { this.meta = meta; }

    @Override
    public String toString() { return type + " x" + amount + " " + meta + " " + enchantments; }
}
