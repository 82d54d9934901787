package de.valronix.multiplugins.core;

import kotlin.jvm.internal.Intrinsics;

import de.valronix.multiplugins.core.util.MessageFormatter;

import java.util.Set;

import org.bukkit.command.TabCompleter;

/**
 * Base class for tab completers.
 *
 * <p>Automatically registers itself as the tab completer for the plugin's command,
 * or logs a warning if the command is not available.</p>
 */
public abstract class TabCompleterBase implements TabCompleter {
    private final Set subCommands;

    /**
     * Registration happens inside this constructor, before any subclass fields are set. A missing
     * command only logs a warning and leaves this completer unregistered.
     */
    public TabCompleterBase(MultiPlugin plugin, Set subCommands) {
        Intrinsics.checkNotNullParameter(plugin, "");
        Intrinsics.checkNotNullParameter(subCommands, "");
        this.subCommands = subCommands;
        var command = plugin.getCommand(plugin.getCommandName());
        if (command != null) {
            command.setTabCompleter(this);
        } else {
            plugin.getLogger().warning(MessageFormatter.format(CoreMessages.CONSOLE_COMMAND_NULL));
        }
    }

    /**
     * Returns the set given to the constructor.
     */
    public final Set getSubCommands() {
        return this.subCommands;
    }
}
