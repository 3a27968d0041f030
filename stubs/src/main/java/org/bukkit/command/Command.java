// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
    protected final String usage;

    Command(final String usage) { this.usage = usage; }
}
