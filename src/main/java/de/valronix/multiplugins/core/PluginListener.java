/*
 * Hooks the join event to the UpdateChecker of the MultiPlugin given at construction; the listener
 * only picks who is told, and the checker sends the notice.
 */
package de.valronix.multiplugins.core;

import kotlin.jvm.internal.Intrinsics;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Tells operators who join that an update is available, unless the config turns update
 * notifications off.
 */
public final class PluginListener implements Listener {
    private final MultiPlugin plugin;

    public PluginListener(MultiPlugin plugin) {
        Intrinsics.checkNotNullParameter(plugin, "");
        this.plugin = plugin;
    }

    @EventHandler
    public final void onPlayerJoin(PlayerJoinEvent event) {
        Intrinsics.checkNotNullParameter(event, "");
        Player player = event.getPlayer();
        // isOp is tested first, so joins of non-operators never read the config; a config without
        // the key counts as true.
        if (player.isOp() && this.plugin.getConfig().getBoolean("enable-update-notifications", true)) {
            this.plugin.getUpdateChecker().notifyPlayer(player);
        }
    }
}
