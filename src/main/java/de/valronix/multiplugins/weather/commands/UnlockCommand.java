/*
 * Implements the unlock subcommand. It selects worlds exactly like the rain and thunder commands,
 * from either the sender's own world or the second argument. For each world that WeatherStatus
 * reports as locked, it turns the doWeatherCycle game rule back on and confirms to the sender.
 * Worlds that are not locked only receive an already-unlocked notice. Argument errors return false
 * before any world is touched.
 */
package de.valronix.multiplugins.weather.commands;

import kotlin.collections.CollectionsKt;

import de.valronix.multiplugins.core.CoreMessages;
import de.valronix.multiplugins.core.MessageKey;
import de.valronix.multiplugins.core.SubCommand;
import de.valronix.multiplugins.core.util.MessageFormatter;
import de.valronix.multiplugins.core.util.WorldSelector;
import de.valronix.multiplugins.weather.WeatherMessages;
import de.valronix.multiplugins.weather.WeatherStatus;

import java.util.List;

import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Disables weather lock.
 *
 */
public final class UnlockCommand implements SubCommand {
    private final String name;
    private final String description;

    public UnlockCommand() {
        this.name = "unlock";
        // The help string is formatted once in the constructor and reused by getHelp.
        this.description = MessageFormatter.format(WeatherMessages.WEATHER_UNLOCK_HELP);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String getHelp() {
        return this.description;
    }

    @Override
    public final boolean execute(CommandSender sender, String[] args) {
        // Index 1 holds the optional world argument, so any array of length 3 or more is refused
        // up front.
        if (args.length >= 3) {
            sender.sendMessage(MessageFormatter.format(CoreMessages.ERROR_TOO_MANY_PARAMETERS));
            return false;
        }
        List<World> worlds;
        if (args.length == 1) {
            // No world given: use the sender's own world
            worlds = CollectionsKt.listOfNotNull(WorldSelector.getWorldOf(sender));
        } else {
            worlds = WorldSelector.INSTANCE.findWorlds(args[1], sender);
            // A null list signals that the given name matched nothing. The argument is echoed in
            // the error and execution stops with false.
            if (worlds == null) {
                MessageKey message = CoreMessages.ERROR_INVALID_WORLD;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = args[1];
                sender.sendMessage(MessageFormatter.format(message, formatArgs));
                return false;
            }
        }
        for (World world : worlds) {
            // Only worlds that WeatherStatus reports as locked are changed; unlocked ones just get
            // an informational message and the loop continues.
            if (!WeatherStatus.isLocked(world)) {
                MessageKey unlockedMessage = WeatherMessages.WEATHER_UNLOCK_ALREADY_UNLOCKED;
                Object[] unlockedArgs = new Object[1];
                String name2 = world.getName();
                unlockedArgs[0] = name2;
                sender.sendMessage(MessageFormatter.format(unlockedMessage, unlockedArgs));
            } else {
                // Setting DO_WEATHER_CYCLE to true lets the server advance the weather on its own
                // again in this world.
                world.setGameRule(GameRule.DO_WEATHER_CYCLE, true);
                MessageKey successMessage = WeatherMessages.WEATHER_UNLOCK_SUCCESS;
                Object[] successArgs = new Object[1];
                String name3 = world.getName();
                successArgs[0] = name3;
                sender.sendMessage(MessageFormatter.format(successMessage, successArgs));
            }
        }
        // Returns true even when every world was already unlocked or the list was empty; only bad
        // arguments yield false.
        return true;
    }
}
