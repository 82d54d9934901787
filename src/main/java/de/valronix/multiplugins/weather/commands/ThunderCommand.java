/*
 * Implements the thunder subcommand using the same argument handling as rain. The target is either
 * the sender's own world or the worlds matched by the second argument. Each world that
 * WeatherStatus does not report as locked gets a storm with thundering on, lasting the THUNDER
 * preset duration. Locked worlds get an error message and are skipped without stopping the others.
 * Only argument problems make execute return false.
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
 * Enables thunderstorm on the world.
 *
 */
public final class ThunderCommand implements SubCommand {
    private final String name;
    private final String description;

    public ThunderCommand() {
        this.name = "thunder";
        // The description is built once from the message key here rather than on each help
        // request.
        this.description = MessageFormatter.format(WeatherMessages.WEATHER_THUNDER_HELP);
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
        // Accepts one or two elements with the world argument at index 1. For example, a length of
        // 3 fails here with the too-many-parameters message.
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
            // Null from findWorlds marks an unmatched argument, which is quoted back to the
            // sender. No world is modified in this case.
            if (worlds == null) {
                MessageKey message = CoreMessages.ERROR_INVALID_WORLD;
                Object[] formatArgs = new Object[1];
                formatArgs[0] = args[1];
                sender.sendMessage(MessageFormatter.format(message, formatArgs));
                return false;
            }
        }
        // An empty list, which is possible when the sender has no world, skips the loop entirely
        // and the method still reports success.
        for (World world : worlds) {
            if (WeatherStatus.isLocked(world)) {
                MessageKey lockedMessage = WeatherMessages.ERROR_WEATHER_IS_LOCKED;
                Object[] lockedArgs = new Object[1];
                String name2 = world.getName();
                lockedArgs[0] = name2;
                sender.sendMessage(MessageFormatter.format(lockedMessage, lockedArgs));
            } else {
                world.setStorm(true);
                // Thundering only has a visible effect during a storm, which is why setStorm(true)
                // comes first and both flags are set together.
                world.setThundering(true);
                // The THUNDER preset duration is applied as the remaining ticks of this weather,
                // which replaces whatever countdown the world had before.
                world.setWeatherDuration(WeatherPresets.THUNDER.getDuration());
                MessageKey successMessage = WeatherMessages.WEATHER_THUNDER_SUCCESS;
                Object[] successArgs = new Object[1];
                String name3 = world.getName();
                successArgs[0] = name3;
                sender.sendMessage(MessageFormatter.format(successMessage, successArgs));
            }
        }
        // Locked worlds do not change the result: the command counts as handled once the arguments
        // were valid.
        return true;
    }
}
