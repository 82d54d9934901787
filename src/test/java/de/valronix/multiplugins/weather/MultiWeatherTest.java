/*
 * Loads the weather plugin into a fresh test server before each test and sends it /weather lines
 * as a player or the console. Each test checks the messages the sender got and the state of the
 * three worlds afterwards. Without a world argument, a player's command acts on world, where the
 * player joined; the console names a world, and all runs through world, world_nether and
 * world_the_end in order, with one message each.
 */
package de.valronix.multiplugins.weather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.valronix.multiplugins.core.CommandRouter;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The /weather jobs, run through the plug-in as the stand-in server loads it from the build's classes.
 */
class MultiWeatherTest {
  /**
   * Expected after every error line; its sub-commands come in the order of help's list.
   */
  private static final String USAGE = "/weather <clear|get|lock|unlock|rain|thunder|help> [world|all]";

  @TempDir
  File folder;
  private Server server;
  private JavaPlugin plugin;
  private World world;
  private World nether;
  private World end;

  @BeforeEach
  void start() throws Exception {
    // The constructor also makes this the server that Bukkit.getServer returns.
    server = new Server(folder);
    // The update check finds no Modrinth here; its log stays out of the test output.
    server.getLogger().setUseParentHandlers(false);
    // Enables the plugin from the compiled classes, which writes the config checked below.
    plugin = server.loadPlugin(new File("target/classes"));
    world = server.getWorld("world");
    nether = server.getWorld("world_nether");
    end = server.getWorld("world_the_end");
  }

  /** Runs the command line as the sender and gives what the sender received. */
  private List<String> run(CommandSender sender, String line) {
    // The sender's own list of messages; run returns only those this command added, as a copy.
    List<String> received = sender.getReceivedMessages();
    int before = received.size();
    server.dispatchCommand(sender, line);
    return List.copyOf(received.subList(before, received.size()));
  }

  private List<String> console(String line) {
    return run(server.getConsoleSender(), line);
  }

  @Test
  void enableWritesConfigAndSetsUpTheCommand() {
    assertTrue(new File(folder, "plugins/MultiWeather/config.yml").isFile());
    Command command = plugin.getCommand("weather");
    assertInstanceOf(CommandRouter.class, command.getExecutor());
    assertInstanceOf(WeatherTabCompleter.class, command.getTabCompleter());
  }

  @Test
  void rainInOwnNamedAndAllWorlds() {
    Player alex = server.join("Alex", false);
    // world starts in thunder, so the test shows that rain turns thunder off while keeping the
    // storm.
    world.setStorm(true);
    world.setThundering(true);
    assertEquals(List.of("It is now raining in world."), run(alex, "weather rain"));
    assertTrue(world.hasStorm());
    assertFalse(world.isThundering());
    // The storm lasts RAIN's 6000 ticks.
    assertEquals(WeatherPresets.RAIN.getDuration(), world.getWeatherDuration());
    assertEquals(List.of("It is now raining in world_nether."), console("weather rain world_nether"));
    assertTrue(nether.hasStorm());
    // all sends one reply per world, three here.
    assertEquals(3, console("weather rain all").size());
    assertTrue(end.hasStorm());
  }

  @Test
  void thunderInOwnNamedAndAllWorlds() {
    Player alex = server.join("Alex", false);
    assertEquals(List.of("There is now a thunderstorm in world."), run(alex, "weather thunder"));
    assertTrue(world.hasStorm() && world.isThundering());
    // Thunder sets THUNDER's 3600 ticks as the weather duration.
    assertEquals(WeatherPresets.THUNDER.getDuration(), world.getWeatherDuration());
    assertEquals(List.of("There is now a thunderstorm in world_nether."), console("weather thunder world_nether"));
    assertTrue(nether.isThundering());
    assertEquals(3, console("weather thunder all").size());
    assertTrue(end.hasStorm() && end.isThundering());
  }

  @Test
  void clearInOwnNamedAndAllWorlds() {
    // Thunder everywhere first, so clear has something to change.
    console("weather thunder all");
    Player alex = server.join("Alex", false);
    assertEquals(List.of("The weather in world is now clear."), run(alex, "weather clear"));
    assertFalse(world.hasStorm() || world.isThundering());
    // Clear weather has its own duration: CLEAR's 12000 ticks.
    assertEquals(WeatherPresets.CLEAR.getDuration(), world.getClearWeatherDuration());
    assertEquals(List.of("The weather in world_nether is now clear."), console("weather clear world_nether"));
    assertFalse(nether.hasStorm());
    assertEquals(3, console("weather clear all").size());
    assertFalse(end.hasStorm());
  }

  @Test
  void getInOwnNamedAndAllWorlds() {
    console("weather rain world_nether");
    console("weather thunder world_the_end");
    // The player's world is world; unlocked worlds get no locked note.
    assertEquals(List.of("Weather in world: clear"), run(server.join("Alex", false), "weather get"));
    assertEquals(List.of("Weather in world_nether: rain"), console("weather get world_nether"));
    assertEquals(List.of("Weather in world: clear", "Weather in world_nether: rain", "Weather in world_the_end: thunder"),
        console("weather get all"));
  }

  @Test
  void lockInOwnNamedAndAllWorlds() {
    assertEquals(List.of("The weather in world is now locked."), run(server.join("Alex", false), "weather lock"));
    assertTrue(WeatherStatus.isLocked(world));
    assertEquals(List.of("The weather in world_nether is now locked."), console("weather lock world_nether"));
    // Worlds that are already locked are reported and left as they are, and all still locks the
    // rest.
    assertEquals(List.of("The weather in world is already locked.", "The weather in world_nether is already locked.",
        "The weather in world_the_end is now locked."), console("weather lock all"));
    assertTrue(WeatherStatus.isLocked(end));
  }

  @Test
  void unlockInOwnNamedAndAllWorlds() {
    console("weather lock all");
    assertEquals(List.of("The weather in world is now unlocked."), run(server.join("Alex", false), "weather unlock"));
    assertFalse(WeatherStatus.isLocked(world));
    assertEquals(List.of("The weather in world_nether is now unlocked."), console("weather unlock world_nether"));
    // Mirrors lock: only world_the_end was still locked, so only it changes.
    assertEquals(List.of("The weather in world is not locked.", "The weather in world_nether is not locked.",
        "The weather in world_the_end is now unlocked."), console("weather unlock all"));
    assertFalse(WeatherStatus.isLocked(end));
  }

  @Test
  void helpListsEverySubCommandInRegistrationOrder() {
    // Help itself comes last, with its line from CoreMessages, one line per sub-command.
    assertEquals(List.of(
        "/weather clear [world|all] - Clears the weather",
        "/weather get [world|all] - Shows the weather",
        "/weather lock [world|all] - Keeps the weather as it is",
        "/weather unlock [world|all] - Lets the weather change again",
        "/weather rain [world|all] - Lets it rain",
        "/weather thunder [world|all] - Starts a thunderstorm",
        "/weather help - Shows this help"), console("weather help"));
  }

  @Test
  void tabCompletesSubCommandsThenWorlds() {
    CommandSender console = server.getConsoleSender();
    // A partial word gives the sub-commands it begins; a trailing space gives all of them.
    assertEquals(List.of("rain"), server.tabComplete(console, "weather r"));
    assertEquals(List.of("clear", "get", "lock", "unlock", "rain", "thunder", "help"), server.tabComplete(console, "weather "));
    // After a sub-command that takes a world, the suggestions are the world names, then all.
    assertEquals(List.of("world", "world_nether", "world_the_end", "all"), server.tabComplete(console, "weather get "));
    // W still matches the world names, so matching ignores case, while all is left out.
    assertEquals(List.of("world", "world_nether", "world_the_end"), server.tabComplete(console, "weather get W"));
    // help takes no world, and a second argument after the world gets nothing.
    assertEquals(List.of(), server.tabComplete(console, "weather help "));
    assertEquals(List.of(), server.tabComplete(console, "weather get world "));
  }

  @Test
  void allSkipsTheLockedWorld() {
    // Only world_nether is locked; all changes the other two and reports the locked one in its
    // place.
    console("weather lock world_nether");
    assertEquals(List.of("It is now raining in world.", "The weather in world_nether is locked. Unlock it first.",
        "It is now raining in world_the_end."), console("weather rain all"));
    assertEquals(List.of("There is now a thunderstorm in world.", "The weather in world_nether is locked. Unlock it first.",
        "There is now a thunderstorm in world_the_end."), console("weather thunder all"));
    assertFalse(nether.hasStorm());
    // The locked note shows for world_nether, which stayed clear.
    assertEquals(List.of("Weather in world: thunder", "Weather in world_nether: clear (locked)", "Weather in world_the_end: thunder"),
        console("weather get all"));
    // Rain is set directly, past the lock, to show that clear all leaves it raining.
    nether.setStorm(true);
    assertEquals(List.of("The weather in world is now clear.", "The weather in world_nether is locked. Unlock it first.",
        "The weather in world_the_end is now clear."), console("weather clear all"));
    assertTrue(nether.hasStorm());
  }

  @Test
  void errorsAreReportedWithTheUsage() {
    for (String sub : List.of("clear", "get", "lock", "unlock", "rain", "thunder")) {
      // Each sub-command that takes a world rejects a third word and an unknown world, adding the
      // usage each time.
      assertEquals(List.of("Too many parameters.", USAGE), console("weather " + sub + " world extra"));
      assertEquals(List.of("There is no world named mars.", USAGE), console("weather " + sub + " mars"));
    }
    String unknown = "Unknown sub-command. Type /weather help for a list of sub-commands.";
    assertEquals(List.of(unknown, USAGE), console("weather snow"));
    // A bare weather has no sub-command and gets the same unknown-sub-command reply.
    assertEquals(List.of(unknown, USAGE), console("weather"));
    // None of the failed commands changed world.
    assertFalse(WeatherStatus.isLocked(world) || world.hasStorm());
  }
}
