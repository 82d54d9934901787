// Stand-in for the Paper API: a plug-in's command from plugin.yml, with its executor and tab completer.
package org.bukkit.command;

import java.util.List;

public class Command {
    private final String name;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter tabCompleter;

    public Command(String name, String usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return name;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public TabCompleter getTabCompleter() {
        return tabCompleter;
    }

    public void setTabCompleter(TabCompleter tabCompleter) {
        this.tabCompleter = tabCompleter;
    }

    /** Runs the executor; when it returns false the sender gets the usage, as on a server. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Without an executor this fails; Paper falls back to the plug-in and checks permission.
        boolean success = executor != null && executor.onCommand(sender, this, label, args);
        if (!success && usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return tabCompleter == null ? List.of() : tabCompleter.onTabComplete(sender, this, alias, args);
    }
}
