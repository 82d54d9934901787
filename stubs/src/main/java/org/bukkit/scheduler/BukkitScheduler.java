// Stand-in for the Paper API: runs plug-in tasks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Declares only two of Bukkit's scheduling methods.
 */
public interface BukkitScheduler {
    BukkitTask runTask(Plugin plugin, Runnable task);

    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
}
