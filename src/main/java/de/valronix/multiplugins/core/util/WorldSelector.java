/*
 * Resolves which worlds a command targets and offers world names for tab completion. The keyword
 * all stands for every world on the sender's server. completeWorlds lists it after the world
 * names, and findWorlds expands it. getWorldOf gives the sender's own world for commands issued
 * without a world argument.
 */
package de.valronix.multiplugins.core.util;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class WorldSelector {
  public static final WorldSelector INSTANCE = new WorldSelector();

  private WorldSelector() {
  }

  public static World getWorldOf(CommandSender sender) {
    Intrinsics.checkNotNullParameter(sender, "");
    // Console and other non-player senders have no world, so null comes back. The commands wrap it
    // with listOfNotNull to get an empty list.
    return sender instanceof Player ? ((Player) sender).getWorld() : null;
  }

  public final List completeWorlds(CommandSender sender, String current) {
    Intrinsics.checkNotNullParameter(sender, "");
    Intrinsics.checkNotNullParameter(current, "");
    Iterable source = (Iterable) getWorlds(sender);
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));
    Iterator iterator = source.iterator();

    while (iterator.hasNext()) {
      Object item = iterator.next();
      World world = (World) item;
      destination.add(world.getName());
    }

    // World names plus the "all" keyword, filtered by the typed prefix
    Collection names = (Collection) CollectionsKt.toMutableList((Iterable) (List) destination);
    String element = "all";
    // all is appended after the world names, so with worlds world and world_nether the candidates
    // are world, world_nether, all.
    destination = (Collection) (new ArrayList(names.size() + 1));
    destination.addAll(names);
    destination.add(element);
    source = (Iterable) (List) destination;
    destination = (Collection) (new ArrayList());
    iterator = source.iterator();

    while (iterator.hasNext()) {
      Object candidate = iterator.next();
      String str = (String) candidate;
      // The prefix match ignores case, so typing W offers world and world_nether, and an empty
      // string offers every candidate.
      if (StringsKt.startsWith(str, current, true))
        destination.add(candidate);
    }

    return (List) destination;
  }

  public final List findWorlds(String name, CommandSender sender) {
    Intrinsics.checkNotNullParameter(name, "");
    Intrinsics.checkNotNullParameter(sender, "");
    // Only the exact lowercase all expands to every world; ALL is looked up as a world name. Null,
    // not an empty list, signals an unknown name.
    if (Intrinsics.areEqual(name, "all")) {
      return getWorlds(sender);
    }
    World world = sender.getServer().getWorld(name);
    return world != null
        ? CollectionsKt.listOf(world)
        : null;
  }

  private static List getWorlds(CommandSender sender) {
    List worlds = sender.getServer().getWorlds();
    Intrinsics.checkNotNullExpressionValue(worlds, "");
    return worlds;
  }
}
