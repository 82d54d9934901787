package de.valronix.multiplugins.core;

import org.bukkit.command.CommandSender;

/**
 * A sub-command of the plugin's main command, such as "rain" in "/weather rain".
 */
public interface SubCommand {
    /**
     * The name typed after the main command.
     */
    String getName();

    /**
     * One line that tells how the sub-command is used.
     */
    String getHelp();

    /**
     * Runs the sub-command; args[0] is its own name. False makes the server show the usage.
     */
    boolean execute(CommandSender sender, String[] args);
}
