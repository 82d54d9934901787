/*
 * Implements the lock subcommand. It turns off the doWeatherCycle game rule in the sender's own
 * world, a named world or all worlds, so their weather stops changing on its own. Worlds that are
 * already locked are only reported. Each world gets its own message.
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

import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public final class LockCommand implements SubCommand {
  private final String weatherHelp;
  private final String name = "lock";

  @Override
  public final String getName() {
    return this.name;
  }

  public LockCommand() {
    // Formatted once with no parameters, so the help text is the message text as stored.
    this.weatherHelp = MessageFormatter.format(WeatherMessages.WEATHER_LOCK_HELP);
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
    // A second extra argument, as in lock world extra, is refused before any world is touched.
    if (args.length >= 3) {
      sender.sendMessage(MessageFormatter.format(CoreMessages.ERROR_TOO_MANY_PARAMETERS));
      return false;
    } else {
      if (args.length == 1) {
        // Without a world argument only the sender's own world is affected
        worlds = CollectionsKt.listOfNotNull(WorldSelector.getWorldOf(sender));
      } else {
        worlds = WorldSelector.INSTANCE.findWorlds(args[1], sender);
        // findWorlds gives null only for a name that is neither all nor an existing world.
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
          MessageKey key;
          String worldName;
          // Already-locked worlds are not set again; the sender is just told the world is already
          // locked.
          if (WeatherStatus.isLocked(world)) {
            key = WeatherMessages.WEATHER_LOCK_ALREADY_LOCKED;
            worldName = world.getName();
            Intrinsics.checkNotNullExpressionValue(worldName, "");
            sender.sendMessage(MessageFormatter.format(key, worldName));
          } else {
            // Locking means stopping the natural weather cycle
            world.setGameRule(GameRule.DO_WEATHER_CYCLE, Boolean.FALSE);
            key = WeatherMessages.WEATHER_LOCK_SUCCESS;
            worldName = world.getName();
            Intrinsics.checkNotNullExpressionValue(worldName, "");
            sender.sendMessage(MessageFormatter.format(key, worldName));
          }
        }

        // Returns true even if every chosen world was already locked.
        return true;
      }
    }
  }
}
