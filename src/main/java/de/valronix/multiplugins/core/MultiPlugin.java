package de.valronix.multiplugins.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Base class that all MultiPlugins should extend.
 *
 * <p>Sets up the default configuration, an update checker and the plugin listener.</p>
 *
 * <h3>Quick Start</h3>
 * <pre>{@code
 * public class MyPlugin extends MultiPlugin {
 *     public MyPlugin() {
 *         super("modrinth-project-id", "mycommand");
 *     }
 * }
 * }</pre>
 *
 * @see UpdateChecker
 */
public class MultiPlugin extends JavaPlugin {
    private final String modrinthId;
    private final String commandName;
    private final UpdateChecker updateChecker;

    /**
     * Creates a new MultiPlugin instance.
     *
     * @param modrinthId the project ID on Modrinth
     * @param commandName the main command name for this plugin
     */
    public MultiPlugin(String modrinthId, String commandName) {
        Intrinsics.checkNotNullParameter(modrinthId, "");
        Intrinsics.checkNotNullParameter(commandName, "");
        this.modrinthId = modrinthId;
        this.commandName = commandName;
        // The checker is created here with its default source, before the plugin is enabled.
        this.updateChecker = new UpdateChecker(this, null, 2);
    }

    public MultiPlugin(String modrinthId, String commandName, int mask, DefaultConstructorMarker marker) {
        // If bit 2 of mask is set, the command name becomes an empty string.
        this(modrinthId, (mask & 2) != 0 ? "" : commandName);
    }

    public final String getModrinthId() {
        return this.modrinthId;
    }

    public final String getCommandName() {
        return this.commandName;
    }

    public final UpdateChecker getUpdateChecker() {
        return this.updateChecker;
    }

    @Override
    public void onEnable() {
        var config = getConfig();
        // Default values from the bundled config show up in getConfig(). saveDefaultConfig writes
        // the file only when it does not exist yet.
        config.options().copyDefaults(true);
        saveDefaultConfig();
        // The listener is registered only once the plugin is enabled, not at construction.
        getServer().getPluginManager().registerEvents(new PluginListener(this), this);
    }
}
