// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
