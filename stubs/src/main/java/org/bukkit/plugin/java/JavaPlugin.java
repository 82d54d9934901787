// Stand-in for the Paper API: the base of a plug-in, described by its plugin.yml.
package org.bukkit.plugin.java;

import io.papermc.paper.plugin.configuration.PluginMeta;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

/**
 * Holds what the loader hands over in init before enable runs onEnable, and loads the config once
 * and keeps it; unlike Paper there is no onLoad, onDisable or reloadConfig.
 */
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader classLoader;
    private Logger logger;
    private final Map<String, Command> commands = new HashMap<>();
    private YamlConfiguration config;
    private boolean enabled;

    final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.logger = new Logger(description.getName(), null) {};
        this.logger.setParent(server.getLogger());
        description.getCommands().forEach((name, settings) ->
                commands.put(name, new Command(name, settings == null ? null : (String) settings.get("usage"))));
    }

    final void enable() {
        enabled = true;
        onEnable();
    }

    public void onEnable() {
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginMeta getPluginMeta() {
        return description;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** The command of that name in plugin.yml, or null. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** The data folder's config.yml, with the plug-in's own config.yml as defaults. */
    @SuppressWarnings("unchecked")
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            try (InputStream in = getResource("config.yml")) {
                if (in != null) {
                    ((Map<String, Object>) new Yaml().load(in)).forEach(config::addDefault);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Writes the plug-in's own config.yml to the data folder unless a file is there already. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Private here, though JavaPlugin.getResource is public in Paper.
     */
    private InputStream getResource(String name) throws IOException {
        URL url = classLoader.findResource(name);
        return url == null ? null : url.openStream();
    }
}
