// Stand-in for the Paper API: the game rules that the plug-in uses.
package org.bukkit;

public final class GameRule<T> {
    public static final GameRule<Boolean> DO_WEATHER_CYCLE = new GameRule<>();

    private GameRule() {
    }
}
