// Stand-in for the Paper API: the console or a player; what it receives is printed and kept.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;

public class CommandSender {
    private final Server server;
    private final String name;
    private final List<String> receivedMessages = new CopyOnWriteArrayList<>();

    /** A null name is the console. */
    public CommandSender(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        receivedMessages.add(message);
        System.out.println(name == null ? message : "[to " + name + "] " + message);
    }

    public List<String> getReceivedMessages() {
        return receivedMessages;
    }
}
