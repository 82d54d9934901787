/*
 * Formats real message keys through MessageFormatter and compares the whole resulting text.
 */
package de.valronix.multiplugins.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.valronix.multiplugins.core.CoreMessages;
import de.valronix.multiplugins.weather.WeatherMessages;

import org.junit.jupiter.api.Test;

class MessageFormatterTest {
  @Test
  void fillsPlaceholdersInOrderAndNumbersInGermanFormat() {
    assertEquals("Weather in world: rain (locked)",
        MessageFormatter.format(WeatherMessages.WEATHER_GET_SUCCESS, "world", "rain", " (locked)"));
    // Given only two arguments, the unfilled {2} stays in the text.
    assertEquals("Weather in world: rain{2}", MessageFormatter.format(WeatherMessages.WEATHER_GET_SUCCESS, "world", "rain"));
    // 1234.5 is expected as 1.234,5: a dot groups the thousands and a comma marks the decimals.
    assertEquals("There is no world named 1.234,5.", MessageFormatter.format(CoreMessages.ERROR_INVALID_WORLD, 1234.5));
  }
}
