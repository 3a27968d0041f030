// Stand-in for the Bukkit API.
package org.bukkit.command;

import java.util.List;

public class PluginCommand extends Command {
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(final String usage) { super(usage); }

    public void setExecutor(final CommandExecutor executor) { this.executor = executor; }

    public void setTabCompleter(final TabCompleter completer) { this.completer = completer; }

    public void execute(final CommandSender sender, final String label, final String[] args) {
        // Skips the permission check and the split of usage into lines that Bukkit's execute does.
        if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage.replace("<command>", label));
    }

    public List<String> tabComplete(final CommandSender sender, final String label, final String[] args) {
        return (completer != null ? completer : (TabCompleter) executor).onTabComplete(sender, this, label, args);
    }
}
