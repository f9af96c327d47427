// Stand-in for the Bukkit API, not the real one: the server console, a sender that is not a
// Player. What it is sent is printed.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print(message);
	}
}
