// Stand-in for the Paper server's console: starts the stand-in server with the plug-ins given and reads
// commands from standard input until it ends.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public final class Main {
    private Main() {
    }

    /**
     * Input lines: "weather rain world_nether" runs as the console, "join Alex" or "join Alex op" joins a
     * player in world, "Alex: weather get" runs as that player, "tab weather r" or "tab Alex: weather get w"
     * prints the tab completer's suggestions.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        Server server = new Server(new File("."));
        for (String plugin : args) {
            server.loadPlugin(new File(plugin));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) {
                continue;
            }
            String[] words = line.split(" ");
            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
                continue;
            }
            boolean tab = line.startsWith("tab ");
            String command = tab ? line.substring(4) : line;
            CommandSender sender = server.getConsoleSender();
            int colon = command.indexOf(": ");
            if (colon > 0 && !command.substring(0, colon).contains(" ")) {
                sender = server.getPlayerExact(command.substring(0, colon));
                if (sender == null) {
                    System.out.println("No player " + command.substring(0, colon) + " is online.");
                    continue;
                }
                command = command.substring(colon + 2);
            }
            if (tab) {
                System.out.println(server.tabComplete(sender, command));
            } else {
                server.dispatchCommand(sender, command);
            }
        }
        server.awaitAsyncTasks();
        // bStats keeps a thread of its own, so the process is ended here.
        System.exit(0);
    }
}
