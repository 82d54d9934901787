// Stand-in for the Paper API: a player in a world, operator or not.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;
    private final boolean op;

    public Player(Server server, String name, World world, boolean op) {
        super(server, name);
        this.world = world;
        this.op = op;
    }

    public World getWorld() {
        return world;
    }

    public boolean isOp() {
        return op;
    }
}
