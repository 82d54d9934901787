/*
 * Plugin entry point for the weather commands. On enable it registers the weather subcommands plus
 * a help command on a CommandRouter and attaches the tab completer. It then starts bStats metrics
 * and, unless this is switched off in the config, checks for updates. The constructor hands the
 * Modrinth project id and the command name to MultiPlugin.
 */
package de.valronix.multiplugins.weather;

import kotlin.collections.SetsKt;

import de.valronix.multiplugins.core.CommandRouter;
import de.valronix.multiplugins.core.MultiPlugin;
import de.valronix.multiplugins.core.commands.HelpCommand;
import de.valronix.multiplugins.weather.commands.ClearCommand;
import de.valronix.multiplugins.weather.commands.GetCommand;
import de.valronix.multiplugins.weather.commands.LockCommand;
import de.valronix.multiplugins.weather.commands.RainCommand;
import de.valronix.multiplugins.weather.commands.ThunderCommand;
import de.valronix.multiplugins.weather.commands.UnlockCommand;

import org.bstats.bukkit.Metrics;

public class MultiWeather extends MultiPlugin {
  public static final MultiWeatherCompanion Companion = new MultiWeatherCompanion((byte) 0);
  private static final String COMMAND_NAME = "weather";
  private static final int BSTATS_PLUGIN_ID = 11077;
  private static final String MODRINTH_PLUGIN_ID = "Am9Snotn";

  public MultiWeather() {
    super(MODRINTH_PLUGIN_ID,
        COMMAND_NAME);
  }

  @Override
  public void onEnable() {
    // Runs first, so the base plugin's enable logic completes before this plugin registers its
    // commands.
    super.onEnable();
    CommandRouter router = new CommandRouter(this);
    router.addAllSubCommands(SetsKt.setOf(
        new ClearCommand(),
        new GetCommand(),
        new LockCommand(),
        new UnlockCommand(),
        new RainCommand(),
        new ThunderCommand()
    ));
    // Help is added last and receives the router's subcommand set after the weather commands are
    // already in it.
    router.addSubCommand(new HelpCommand(router.getSubCommands()));
    new WeatherTabCompleter(this, router.getSubCommands());
    new Metrics(this, BSTATS_PLUGIN_ID);
    // Update notifications stay on when the key is missing from the config.
    if (this.getConfig().getBoolean("enable-update-notifications",
        true)) {
      this.getUpdateChecker().checkForUpdates();
    }
  }
}
