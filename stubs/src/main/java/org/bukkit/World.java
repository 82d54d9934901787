// Stand-in for the Paper API: a world keeps its name, weather and game rules.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
    private final String name;
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>(Map.of(GameRule.DO_WEATHER_CYCLE, true));
    private boolean storm;
    private boolean thundering;
    private int weatherDuration;
    private int clearWeatherDuration;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean hasStorm() {
        return storm;
    }

    /** As on the server, a change of storm ends any clear-weather period. */
    public void setStorm(boolean storm) {
        this.storm = storm;
        this.clearWeatherDuration = 0;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public int getWeatherDuration() {
        return weatherDuration;
    }

    public void setWeatherDuration(int ticks) {
        this.weatherDuration = ticks;
    }

    public int getClearWeatherDuration() {
        return clearWeatherDuration;
    }

    /** A positive clear-weather duration ends rain and thunder, as the server does on its next tick. */
    public void setClearWeatherDuration(int ticks) {
        this.clearWeatherDuration = ticks;
        if (ticks > 0) {
            storm = false;
            thundering = false;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return (T) gameRules.get(rule);
    }

    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        gameRules.put(rule, value);
        return true;
    }
}
