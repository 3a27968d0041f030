// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
    RED('c'), BLUE('9'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(final char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
