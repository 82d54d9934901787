/*
 * Looks up the plugin's latest version in the background and reports it to the console or to a
 * player. Both public checks go through fetchLatestVersion, which returns an incomplete future and
 * runs versionSource.getLatestVersion on a Bukkit async task. compareVersion then completes that
 * future with an UpdateStatus. The future times out after five seconds; the console path logs
 * every status except NO_UPDATE, while the player path sends a message only for UPDATE_AVAILABLE.
 */
package de.valronix.multiplugins.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import de.valronix.multiplugins.core.util.DefaultUpdateSource;
import de.valronix.multiplugins.core.util.MessageFormatter;
import de.valronix.multiplugins.core.util.UpdateSource;
import de.valronix.multiplugins.core.util.Version;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;

/**
 * Checks for plugin updates and reports the result.
 */
public final class UpdateChecker {
    private final MultiPlugin plugin;
    private final UpdateSource versionSource;

    private UpdateChecker(final MultiPlugin plugin, final UpdateSource versionSource) {
        Intrinsics.checkNotNullParameter(plugin, "");
        Intrinsics.checkNotNullParameter(versionSource, "");
        this.plugin = plugin;
        this.versionSource = versionSource;
    }

    // The given source and mask are ignored; the default update source is always used.
    public UpdateChecker(MultiPlugin multiPlugin, final UpdateSource source, int mask) {
        this(multiPlugin, new DefaultUpdateSource());
    }

    /**
     * Checks for plugin updates and logs the result to console.
     */
    public void checkForUpdates() {
        CompletableFuture<UpdateStatus> future = fetchLatestVersion();
        Function1 callback = status -> logResult(this, (UpdateStatus) status);
        // thenAccept runs the callback on the thread that completes the future, normally the async
        // task thread, or on the calling thread if it is already complete; a timeout completes it
        // exceptionally, so no callback runs.
        future.thenAccept(status -> invokeCallback(callback, status));
    }

    /**
     * Checks if an update is available and notifies the player.
     *
     * @param player the player to notify
     */
    public void notifyPlayer(final Player player) {
        Intrinsics.checkNotNullParameter(player, "");
        CompletableFuture<UpdateStatus> future = fetchLatestVersion();
        Function1 callback = status -> sendUpdateMessage(player, this, (UpdateStatus) status);
        future.thenAccept(status -> invokePlayerCallback(callback, status));
    }

    private CompletableFuture<UpdateStatus> fetchLatestVersion() {
        // Left incomplete here; only compareVersion completes it, once the async lookup returns.
        CompletableFuture<UpdateStatus> result = new CompletableFuture<>();
        runAsync(plugin, version -> compareVersion(result, this, (String) version));
        // orTimeout completes the returned future with a TimeoutException if no result arrives
        // within five seconds, for example when getLatestVersion throws and the future is never
        // completed.
        return result.orTimeout(5, TimeUnit.SECONDS);
    }

    private BukkitTask runAsync(MultiPlugin multiPlugin, final Function1 callback) {
        // The lookup runs off the main server thread and feeds its result straight into the
        // callback.
        BukkitTask runTaskAsynchronously = Bukkit.getScheduler().runTaskAsynchronously(multiPlugin, () -> {
            lookupVersion(callback, this, multiPlugin);
        });
        Intrinsics.checkNotNullExpressionValue(runTaskAsynchronously, "");
        return runTaskAsynchronously;
    }

    private static Unit logResult(UpdateChecker updateChecker, UpdateStatus updateStatus) {
        // A null status throws, like a Kotlin when with no matching branch.
        if (updateStatus == null) {
            throw new NoWhenBranchMatchedException();
        }
        switch (updateStatus) {
            // An up-to-date plugin logs nothing.
            case NO_UPDATE:
                break;
            case UPDATE_AVAILABLE:
                updateChecker.plugin.getLogger().info(MessageFormatter.format(CoreMessages.CONSOLE_UPDATE_AVAILABLE));
                break;
            case VERSION_TOO_NEW:
                updateChecker.plugin.getLogger().warning(MessageFormatter.format(CoreMessages.CONSOLE_VERSION_TOO_NEW));
                break;
            case COULD_NOT_CHECK:
                updateChecker.plugin.getLogger().warning(MessageFormatter.format(CoreMessages.CONSOLE_UPDATE_FETCH_ERROR));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private static void invokeCallback(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    private static Unit sendUpdateMessage(Player player, UpdateChecker updateChecker, UpdateStatus updateStatus) {
        if (updateStatus == UpdateStatus.UPDATE_AVAILABLE) {
            // The plugin's runtime class simple name fills the message's placeholder.
            player.sendMessage(MessageFormatter.format(CoreMessages.OP_MSG_UPDATE_AVAILABLE, updateChecker.plugin.getClass().getSimpleName()));
        }
        return Unit.INSTANCE;
    }

    private static void invokePlayerCallback(Function1 callback, Object obj) {
        callback.invoke(obj);
    }

    private static Unit compareVersion(CompletableFuture completableFuture, UpdateChecker updateChecker, String str) {
        // A null version from the source counts as a failed check.
        if (str == null) {
            completableFuture.complete(UpdateStatus.COULD_NOT_CHECK);
        } else {
            String version = updateChecker.plugin.getPluginMeta().getVersion();
            Intrinsics.checkNotNullExpressionValue(version, "");
            Version currentVersion = new Version(version);
            Version latestVersion = new Version(str);
            // Equal versions mean NO_UPDATE; otherwise a positive compareVersions result, latest
            // over current, means UPDATE_AVAILABLE, and anything else means the running version is
            // ahead, VERSION_TOO_NEW.
            completableFuture.complete(Intrinsics.areEqual(latestVersion, currentVersion) ? UpdateStatus.NO_UPDATE : latestVersion.compareVersions(currentVersion) > 0 ? UpdateStatus.UPDATE_AVAILABLE : UpdateStatus.VERSION_TOO_NEW);
        }
        return Unit.INSTANCE;
    }

    private static void lookupVersion(Function1 callback, UpdateChecker updateChecker, MultiPlugin multiPlugin) {
        // Whatever getLatestVersion returns, null included, goes straight to the callback.
        callback.invoke(updateChecker.versionSource.getLatestVersion(multiPlugin));
    }
}
