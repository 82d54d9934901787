/*
 * Implements the rain subcommand. It resolves the target worlds from the arguments. Then, for each
 * world that WeatherStatus does not report as locked, it starts a thunder-free storm for the RAIN
 * preset duration and reports back per world. Argument errors return false before any world
 * changes, while a locked world only produces a message and the loop moves on to the next one.
 */
package de.valronix.multiplugins.weather.commands;

import kotlin.collections.CollectionsKt;

import de.valronix.multiplugins.core.CoreMessages;
import de.valronix.multiplugins.core.MessageKey;
import de.valronix.multiplugins.core.SubCommand;
import de.valronix.multiplugins.core.util.MessageFormatter;
import de.valronix.multiplugins.core.util.WorldSelector;
import de.valronix.multiplugins.weather.WeatherMessages;
import de.valronix.multiplugins.weather.WeatherPresets;
import de.valronix.multiplugins.weather.WeatherStatus;

import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Enables rain on the world.
 *
 */
public final class RainCommand implements SubCommand {
    private final String name;
    private final String description;

    public RainCommand() {
        this.name = "rain";
        // The help text is formatted once at construction, so getHelp returns the same string on
        // every call.
        this.description = MessageFormatter.format(WeatherMessages.WEATHER_RAIN_HELP);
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
        // The world argument sits at index 1. An array of three or more elements, such as {x, "a",
        // "b"}, is rejected before any world is looked up.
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
            // A null result means the argument matched no world, so the raw argument is echoed
            // back inside the invalid-world error.
            if (worlds == null) {
                MessageKey message = CoreMessages.ERROR_INVALID_WORLD;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = args[1];
                sender.sendMessage(MessageFormatter.format(message, formatArgs));
                return false;
            }
        }
        // If getWorldOf gave null, listOfNotNull produced an empty list, so nothing is changed and
        // the method still returns true.
        for (World world : worlds) {
            if (WeatherStatus.isLocked(world)) {
                MessageKey lockedMessage = WeatherMessages.ERROR_WEATHER_IS_LOCKED;
                Object[] lockedArgs = new Object[1];
                String name2 = world.getName();
                lockedArgs[0] = name2;
                sender.sendMessage(MessageFormatter.format(lockedMessage, lockedArgs));
            } else {
                world.setStorm(true);
                // Thundering is cleared explicitly so that a world already in a thunderstorm drops
                // to plain rain instead of keeping the thunder.
                world.setThundering(false);
                // Bukkit takes this as the remaining ticks of the current weather, so the rain
                // lasts the RAIN preset length before the weather may change.
                world.setWeatherDuration(WeatherPresets.RAIN.getDuration());
                MessageKey successMessage = WeatherMessages.WEATHER_RAIN_SUCCESS;
                Object[] successArgs = new Object[1];
                String name3 = world.getName();
                successArgs[0] = name3;
                sender.sendMessage(MessageFormatter.format(successMessage, successArgs));
            }
        }
        // True is returned even when every selected world was locked; false is only used for
        // argument errors.
        return true;
    }
}
