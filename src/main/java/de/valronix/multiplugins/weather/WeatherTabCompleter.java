/*
 * Suggests completions for the weather command. The first argument completes to subcommand names,
 * and the second to world names or all, except after help. Any further arguments get no
 * suggestions.
 */
package de.valronix.multiplugins.weather;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import de.valronix.multiplugins.core.MultiPlugin;
import de.valronix.multiplugins.core.TabCompleterBase;
import de.valronix.multiplugins.core.util.MessageFormatter;
import de.valronix.multiplugins.core.util.WorldSelector;

import java.util.List;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public final class WeatherTabCompleter extends TabCompleterBase {
  public WeatherTabCompleter(MultiPlugin plugin, Set subCommands) {
    super(plugin, subCommands);
    Intrinsics.checkNotNullParameter(plugin, "");
    Intrinsics.checkNotNullParameter(subCommands, "");
  }

  public final List onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
    Intrinsics.checkNotNullParameter(sender, "");
    Intrinsics.checkNotNullParameter(command, "");
    Intrinsics.checkNotNullParameter(alias, "");
    Intrinsics.checkNotNullParameter(args, "");
    if (args.length == 1) {
      // Subcommand names are filtered by the first argument as typed so far.
      return MessageFormatter.filterByPrefix(ArraysKt.first(args), getSubCommands());
    } else {
      // help takes no world and is matched ignoring case, so HELP also gets an empty list. For
      // example, args clear, wo offers the worlds that start with wo.
      return args.length == 2
          ? (StringsKt.equals(ArraysKt.first(args), "help", true)
              ? (List) EmptyList.INSTANCE
              : WorldSelector.INSTANCE.completeWorlds(sender, args[1]))
          : (List) EmptyList.INSTANCE;
    }
  }
}
