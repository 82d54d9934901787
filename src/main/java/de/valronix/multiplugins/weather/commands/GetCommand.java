/*
 * Implements the get subcommand. For the sender's own world, a named world or all worlds, it sends
 * one line each with the world name, the current weather as described by WeatherStatus, and a lock
 * note. It changes nothing in the worlds.
 */
package de.valronix.multiplugins.weather.commands;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import de.valronix.multiplugins.core.CoreMessages;
import de.valronix.multiplugins.core.MessageKey;
import de.valronix.multiplugins.core.SubCommand;
import de.valronix.multiplugins.core.util.MessageFormatter;
import de.valronix.multiplugins.core.util.WorldSelector;
import de.valronix.multiplugins.weather.WeatherMessages;
import de.valronix.multiplugins.weather.WeatherStatus;

import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public final class GetCommand implements SubCommand {
  private final String weatherHelp;
  private final String name = "get";

  @Override
  public final String getName() {
    return this.name;
  }

  public GetCommand() {
    // No parameters are passed, so the help text is the message text as stored.
    this.weatherHelp = MessageFormatter.format(WeatherMessages.WEATHER_GET_HELP);
  }

  @Override
  public final String getHelp() {
    return this.weatherHelp;
  }

  @Override
  public final boolean execute(CommandSender sender, String[] args) {
    Intrinsics.checkNotNullParameter(sender, "");
    Intrinsics.checkNotNullParameter(args, "");
    List worlds;
    // args[0] is the subcommand, so get plus one world name is the most that is accepted. Anything
    // more is rejected before any world is read.
    if (args.length >= 3) {
      sender.sendMessage(MessageFormatter.format(CoreMessages.ERROR_TOO_MANY_PARAMETERS));
      return false;
    } else {
      if (args.length == 1) {
        // Without a world argument only the sender's own world is reported
        worlds = CollectionsKt.listOfNotNull(WorldSelector.getWorldOf(sender));
      } else {
        worlds = WorldSelector.INSTANCE.findWorlds(args[1], sender);
        if (worlds == null) {
          sender.sendMessage(MessageFormatter.format(CoreMessages.ERROR_INVALID_WORLD, args[1]));
          return false;
        }
      }

      Iterable worldsIterable = (Iterable) worlds;
      Iterator iterator = worldsIterable.iterator();

      while (true) {
        while (iterator.hasNext()) {
          Object element = iterator.next();
          World world = (World) element;
          MessageKey key = WeatherMessages.WEATHER_GET_SUCCESS;
          // The parameters fill {0} with the world name, {1} with the weather description and {2}
          // with the lock note in the success message.
          Object[] params = new Object[3];
          String worldName = world.getName();
          Intrinsics.checkNotNullExpressionValue(worldName, "");
          params[0] = worldName;
          params[1] = WeatherStatus.describe(world);
          // Unlocked worlds get an empty string, so {2} disappears instead of staying in the text.
          params[2] = WeatherStatus.isLocked(world)
              ? MessageFormatter.format(WeatherMessages.WEATHER_GET_LOCKED)
              : "";

          String message = MessageFormatter.format(key, params);
          sender.sendMessage(message);
        }

        return true;
      }
    }
  }
}
