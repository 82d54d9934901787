// Stand-in for the Paper server: its worlds, players, plug-ins, events, scheduler and commands.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server {
    private final File folder;
    private final Logger logger = Logger.getAnonymousLogger();
    private final List<World> worlds = List.of(new World("world"), new World("world_nether"), new World("world_the_end"));
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final CommandSender console = new CommandSender(this, null);
    private final List<Thread> asyncTasks = new CopyOnWriteArrayList<>();
    private final BukkitScheduler scheduler = new BukkitScheduler() {
        @Override
        public BukkitTask runTask(Plugin plugin, Runnable task) {
            // Runs at once on the calling thread; Paper runs it on the main thread at the next
            // tick.
            task.run();
            return new BukkitTask() {};
        }

        @Override
        public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
            Thread thread = new Thread(task, "async task of " + plugin.getDescription().getName());
            asyncTasks.add(thread);
            thread.start();
            return new BukkitTask() {};
        }
    };

    /** Starts a server whose folder holds plugins/; it becomes the one that Bukkit hands out. */
    public Server(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    public File getWorldContainer() {
        return folder;
    }

    public Logger getLogger() {
        return logger;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public World getWorld(String name) {
        return worlds.stream().filter(world -> world.getName().equals(name)).findFirst().orElse(null);
    }

    public Collection<Player> getOnlinePlayers() {
        return players;
    }

    public Player getPlayerExact(String name) {
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    /** Loads the plug-in in a jar or classes folder, as the server does at start, and enables it. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        JavaPlugin plugin = JavaPluginLoader.loadPlugin(this, file);
        plugins.add(plugin);
        return plugin;
    }

    /** A player joins in the first world; the join event goes to the registered listeners. */
    public Player join(String name, boolean op) {
        Player player = new Player(this, name, worlds.get(0), op);
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /** Runs a command line as the sender; false when the command is unknown or fails. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** What the command's tab completer suggests for the line; a trailing space is an empty last argument. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        Command command = getCommand(words[0]);
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Waits for the asynchronous tasks started so far, as the server does when it stops. */
    public void awaitAsyncTasks() throws InterruptedException {
        for (Thread thread : asyncTasks) {
            thread.join();
        }
    }

    private Command getCommand(String label) {
        for (JavaPlugin plugin : plugins) {
            // No aliases or plugin:name prefixes here, unlike Paper's command map.
            Command command = plugin.getCommand(label.toLowerCase());
            if (command != null) {
                return command;
            }
        }
        return null;
    }
}
