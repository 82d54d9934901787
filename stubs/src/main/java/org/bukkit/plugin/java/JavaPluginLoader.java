// Stand-in for the Paper server's plug-in loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {
    private JavaPluginLoader() {
    }

    /**
     * Reads plugin.yml from the jar or classes folder, creates the main class through a class loader over
     * it, hands it server, description and data folder (plugins/name) and enables it.
     */
    public static JavaPlugin loadPlugin(Server server, File file) throws Exception {
        URLClassLoader classLoader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
        URL descriptionUrl = classLoader.findResource("plugin.yml");
        if (descriptionUrl == null) {
            throw new IllegalArgumentException(file + " holds no plugin.yml");
        }
        PluginDescriptionFile description;
        try (InputStream in = descriptionUrl.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, classLoader).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(server.getWorldContainer(), "plugins/" + description.getName()), classLoader);
        // Enables at once, unlike Bukkit, whose loadPlugin leaves enabling to enablePlugin.
        plugin.enable();
        return plugin;
    }
}
