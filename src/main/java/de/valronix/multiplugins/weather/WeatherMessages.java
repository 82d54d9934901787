/*
 * Keeps the English texts of the weather sub-commands' help lines and replies, which getValue
 * hands to MessageFormatter; in the replies {0} is a world's name.
 */
package de.valronix.multiplugins.weather;

import de.valronix.multiplugins.core.MessageKey;

public enum WeatherMessages implements MessageKey {
  WEATHER_CLEAR_HELP("/weather clear [world|all] - Clears the weather"),
  WEATHER_GET_HELP("/weather get [world|all] - Shows the weather"),
  WEATHER_LOCK_HELP("/weather lock [world|all] - Keeps the weather as it is"),
  WEATHER_UNLOCK_HELP("/weather unlock [world|all] - Lets the weather change again"),
  WEATHER_RAIN_HELP("/weather rain [world|all] - Lets it rain"),
  WEATHER_THUNDER_HELP("/weather thunder [world|all] - Starts a thunderstorm"),
  WEATHER_CLEAR_SUCCESS("The weather in {0} is now clear."),
  WEATHER_RAIN_SUCCESS("It is now raining in {0}."),
  WEATHER_THUNDER_SUCCESS("There is now a thunderstorm in {0}."),
  /**
   * {1} is the weather word and {2} the locked note; an unlocked world needs an empty {2}, since
   * an unfilled {2} stays in the text as written.
   */
  WEATHER_GET_SUCCESS("Weather in {0}: {1}{2}"),
  /**
   * Starts with a space because it follows the weather word directly.
   */
  WEATHER_GET_LOCKED(" (locked)"),
  WEATHER_LOCK_SUCCESS("The weather in {0} is now locked."),
  WEATHER_LOCK_ALREADY_LOCKED("The weather in {0} is already locked."),
  WEATHER_UNLOCK_SUCCESS("The weather in {0} is now unlocked."),
  WEATHER_UNLOCK_ALREADY_UNLOCKED("The weather in {0} is not locked."),
  ERROR_WEATHER_IS_LOCKED("The weather in {0} is locked. Unlock it first.");

  private final String value;

  WeatherMessages(String value) {
    this.value = value;
  }

  @Override
  public final String getValue() {
    return this.value;
  }
}
