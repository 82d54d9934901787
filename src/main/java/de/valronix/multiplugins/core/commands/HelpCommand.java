/*
 * Implements the help sub-command, whose execute always returns true, so the server never adds the
 * usage after the list. The set is kept, not copied, so entries added to it after construction are
 * listed as well.
 */
package de.valronix.multiplugins.core.commands;

import kotlin.jvm.internal.Intrinsics;

import de.valronix.multiplugins.core.CoreMessages;
import de.valronix.multiplugins.core.SubCommand;
import de.valronix.multiplugins.core.util.MessageFormatter;

import java.util.Set;

import org.bukkit.command.CommandSender;

/**
 * Sends the help line of every sub-command in the given set, in its order.
 */
public final class HelpCommand implements SubCommand {
    private final Set<SubCommand> subCommands;
    private final String help;

    public HelpCommand(Set<SubCommand> subCommands) {
        Intrinsics.checkNotNullParameter(subCommands, "");
        this.subCommands = subCommands;
        // Formatted once with no arguments, as HELP_COMMAND_HELP has no placeholder.
        this.help = MessageFormatter.format(CoreMessages.HELP_COMMAND_HELP);
    }

    @Override
    public final String getName() {
        return "help";
    }

    @Override
    public final String getHelp() {
        return this.help;
    }

    @Override
    public final boolean execute(CommandSender sender, String[] args) {
        Intrinsics.checkNotNullParameter(sender, "");
        Intrinsics.checkNotNullParameter(args, "");
        // args are not read, so help followed by extra words lists the same lines.
        for (SubCommand subCommand : this.subCommands) {
            sender.sendMessage(subCommand.getHelp());
        }
        return true;
    }
}
