/*
 * Tests the update check against a local HTTPS Modrinth server started once for the class; each
 * test sets the versions of project Am9Snotn in PROJECTS before enabling the plugin. Records of
 * the test server's logger are captured as "LEVEL message" lines in log, and awaitAsyncTasks lets
 * background tasks finish before anything is asserted.
 */
package de.valronix.multiplugins.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import de.valronix.multiplugins.core.util.Version;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import modrinth.ModrinthApi;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The update check against the Modrinth stand-in, which surefire's settings make answer for api.modrinth.com.
 */
class UpdateCheckTest {
    /**
     * The level name, a space, then the message, as the handler in enable joins them.
     */
    private static final String UPDATE_AVAILABLE = "INFO A new version of this plugin is available on Modrinth.";
    /**
     * Concurrent because the HTTPS server's threads read it while tests change it.
     */
    private static final Map<String, List<String>> PROJECTS = new ConcurrentHashMap<>();
    private static HttpsServer modrinth;

    @TempDir
    File folder;
    private Server server;
    /**
     * Copy-on-write because records may arrive from a background task's thread.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void startModrinth() throws Exception {
        modrinth = ModrinthApi.start(PROJECTS);
    }

    @AfterAll
    static void stopModrinth() {
        modrinth.stop(0);
    }

    /** Modrinth serves the versions, then the plug-in is enabled and its update check has answered. */
    private MultiPlugin enable(String... versions) throws Exception {
        // Set before loading, as enabling the plugin already runs a check.
        PROJECTS.put("Am9Snotn", List.of(versions));
        server = new Server(folder);
        // Keeps records out of the console; only the handler below sees them.
        server.getLogger().setUseParentHandlers(false);
        server.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Loads and enables the compiled plugin, so the build must have filled target/classes.
        MultiPlugin plugin = (MultiPlugin) server.loadPlugin(new File("target/classes"));
        server.awaitAsyncTasks();
        return plugin;
    }

    /** Checks again and gives what was logged. */
    private List<String> check(MultiPlugin plugin) throws Exception {
        log.clear();
        plugin.getUpdateChecker().checkForUpdates();
        server.awaitAsyncTasks();
        // A copy, so later records don't change what the caller holds.
        return List.copyOf(log);
    }

    @Test
    void consoleIsToldOfANewerVersionOnEnable() throws Exception {
        // 99.0.0 is above the running version, so one INFO line is expected; 1.0.0 follows as the
        // older entry.
        enable("99.0.0", "1.0.0");
        assertEquals(List.of(UPDATE_AVAILABLE), log);
    }

    @Test
    void operatorsAreToldOnJoin() throws Exception {
        enable("99.0.0");
        Player alex = server.join("Alex", true);
        Player sam = server.join("Sam", false);
        server.awaitAsyncTasks();
        // Only the operator is told, with {0} filled by the plugin's name.
        assertEquals(List.of("A new version of MultiWeather is available on Modrinth."), alex.getReceivedMessages());
        assertEquals(List.of(), sam.getReceivedMessages());
    }

    @Test
    void statusForSameOlderAndUnreachable() throws Exception {
        MultiPlugin plugin = enable("0.9");
        // 0.9 is below the running version, so the console gets the too-new WARNING.
        assertEquals(List.of("WARNING This version of the plugin is newer than the latest one on Modrinth."), log);
        PROJECTS.put("Am9Snotn", List.of(plugin.getDescription().getVersion()));
        // The same version as the running one logs nothing.
        assertEquals(List.of(), check(plugin));
        // Without the project the server answers 404, which is expected as a SEVERE
        // FileNotFoundException naming the URL, then the WARNING.
        PROJECTS.remove("Am9Snotn");
        List<String> unreachable = check(plugin);
        assertEquals(2, unreachable.size());
        assertTrue(unreachable.get(0).startsWith("SEVERE java.io.FileNotFoundException: https://api.modrinth.com/v2/project/Am9Snotn/version"));
        assertEquals("WARNING Could not check for updates.", unreachable.get(1));
    }

    @Test
    void settingOffStopsTheCheckAndTheNotice() throws Exception {
        File config = new File(folder, "plugins/MultiWeather/config.yml");
        config.getParentFile().mkdirs();
        // Written before enable so the plugin starts with the notices off; the log and the
        // operator's messages must both stay empty.
        Files.writeString(config.toPath(), "enable-update-notifications: false\n");
        enable("99.0.0");
        Player alex = server.join("Alex", true);
        server.awaitAsyncTasks();
        assertEquals(List.of(), log);
        assertEquals(List.of(), alex.getReceivedMessages());
    }

    @Test
    void versionIgnoresSuffixesFallsBackToOneAndPadsWithZeros() {
        // Expected: 1.2.3-beta equals 1.2.3 and v1.x equals 1.0.0; missing parts count as 0, so
        // 1.2 equals 1.2.0 and is below 1.2.1.
        assertEquals(new Version("1.2.3"), new Version("1.2.3-beta"));
        assertEquals(new Version("1.0.0"), new Version("v1.x"));
        assertEquals(0, new Version("1.2").compareVersions(new Version("1.2.0")));
        assertEquals(-1, new Version("1.2").compareVersions(new Version("1.2.1")));
        // Parts compare as numbers, so 1.10 is above 1.9.9 since 10 > 9; compared as text it would
        // sort below.
        assertEquals(1, new Version("1.10").compareVersions(new Version("1.9.9")));
    }
}
