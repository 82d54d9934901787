/*
 * Dispatches the plugin's main command to subcommands kept in an insertion-ordered set. The
 * constructor makes the router the executor of the command named by the plugin, or logs a warning
 * when that command is missing. addSubCommand and addAllSubCommands fill the set, and onCommand
 * runs the first entry whose name matches the first argument, ignoring case.
 */
package de.valronix.multiplugins.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import de.valronix.multiplugins.core.util.MessageFormatter;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Routes commands to their registered handlers.
 *
 * <p>Subcommands are registered using {@link #addSubCommand(SubCommand)}.
 * When a command is executed, the router looks up the appropriate handler
 * and delegates execution to it.</p>
 */
public final class CommandRouter implements CommandExecutor {
    private final MultiPlugin plugin;
    /**
     * LinkedHashSet keeps registration order, which decides which subcommand wins when names
     * clash; entries equal by equals are stored once.
     */
    private final Set<SubCommand> subCommands;

    public CommandRouter(MultiPlugin plugin) {
        Intrinsics.checkNotNullParameter(plugin, "");
        this.plugin = plugin;
        this.subCommands = new LinkedHashSet<>();
        var command = this.plugin.getCommand(this.plugin.getCommandName());
        if (command != null) {
            command.setExecutor(this);
        } else {
            this.plugin.getLogger().warning(MessageFormatter.format(CoreMessages.CONSOLE_COMMAND_NULL));
        }
    }

    /**
     * Returns the live set, so changes made through it affect routing.
     */
    public final Set getSubCommands() {
        return this.subCommands;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Intrinsics.checkNotNullParameter(sender, "");
        Intrinsics.checkNotNullParameter(command, "");
        Intrinsics.checkNotNullParameter(label, "");
        Intrinsics.checkNotNullParameter(args, "");

        String name = command.getName();
        if (name.equalsIgnoreCase(this.plugin.getCommandName())) {
            // With no arguments the key is an empty string, so only a subcommand with an empty
            // name could match.
            String sub = (args.length != 0 ? ArraysKt.first(args).toLowerCase(Locale.ROOT) : "");
            if (sub != null) {
                for (SubCommand subCommand : subCommands) {
                    if (!subCommand.getName().equalsIgnoreCase(sub)) continue;
                    // Passes the full args array, subcommand name included, and returns its
                    // result.
                    return subCommand.execute(sender, args);
                }
            }
        }
        // Reached for a different command name, no arguments or no matching subcommand; false is
        // returned after the error message.
        sender.sendMessage(MessageFormatter.format(CoreMessages.ERROR_INVALID_COMMAND, this.plugin.getCommandName()));
        return false;
    }

    public void addAllSubCommands(Set<? extends SubCommand> set) {
        Intrinsics.checkNotNullParameter(set, "");
        this.subCommands.addAll(set);
    }

    public void addSubCommand(SubCommand subCommand) {
        Intrinsics.checkNotNullParameter(subCommand, "");
        this.subCommands.add(subCommand);
    }
}
