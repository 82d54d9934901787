package de.valronix.multiplugins.weather;

/**
 * MultiWeather's companion object; it has no members.
 */
public final class MultiWeatherCompanion {
  /**
   * The marker argument is never read, and the constructor does nothing.
   */
  public MultiWeatherCompanion(byte marker) {
  }
}
