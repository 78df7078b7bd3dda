// Stand-in for the Minecraft server (Bukkit 1.12.2 API): the server console.
package org.bukkit.command;

public class ConsoleCommandSender {

	/**
	 * Prints the message on the console.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
