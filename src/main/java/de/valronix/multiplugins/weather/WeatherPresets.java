package de.valronix.multiplugins.weather;

/**
 * How long the weather set by a command lasts, in ticks (20 ticks a second): 10 minutes of clear
 * weather, 5 of rain, 3 of thunder.
 */
public enum WeatherPresets {
  CLEAR(12000),
  RAIN(6000),
  /**
   * 3600 ticks at 20 a second is 180 seconds, the 3 minutes.
   */
  THUNDER(3600);

  private final int duration;

  WeatherPresets(int duration) {
    this.duration = duration;
  }

  public final int getDuration() {
    return this.duration;
  }
}
