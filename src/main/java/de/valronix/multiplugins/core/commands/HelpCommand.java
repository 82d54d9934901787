package de.valronix.multiplugins.core.commands;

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
        b.e.b.c.c(subCommands, "");
        this.subCommands = subCommands;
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
        b.e.b.c.c(sender, "");
        b.e.b.c.c(args, "");
        for (SubCommand subCommand : this.subCommands) {
            sender.sendMessage(subCommand.getHelp());
        }
        return true;
    }
}
