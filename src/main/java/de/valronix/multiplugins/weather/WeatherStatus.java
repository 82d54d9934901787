package de.valronix.multiplugins.weather;

import kotlin.jvm.internal.Intrinsics;

import org.bukkit.GameRule;
import org.bukkit.World;

public final class WeatherStatus {
  /**
   * Static helpers only; no instances.
   */
  private WeatherStatus() {
  }

  /**
   * A world is locked while its weather cycle is off, as lock and unlock set it.
   */
  public static boolean isLocked(World world) {
    Intrinsics.checkNotNullParameter(world, "");
    // Only an explicit false counts as locked. A null rule value reads as unlocked.
    return Intrinsics.areEqual(world.getGameRuleValue(GameRule.DO_WEATHER_CYCLE), false);
  }

  /**
   * The world's weather: clear, rain or thunder.
   */
  public static String describe(World world) {
    Intrinsics.checkNotNullParameter(world, "");
    // hasStorm is checked first, so thundering without a storm reads as clear.
    return !world.hasStorm() ? "clear" : world.isThundering() ? "thunder" : "rain";
  }
}
