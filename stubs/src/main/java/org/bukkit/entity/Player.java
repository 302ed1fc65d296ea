// Stand-in for the Bukkit API: a player; an operator holds every permission.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Every permission follows the op flag here; Bukkit also grants non-operators the permissions
	 * whose default is true.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void hidePlayer(Player player) {
		if (player != this && hidden.add(player)) {
			System.out.println(name + " no longer sees " + player.name);
		}
	}

	public void showPlayer(Player player) {
		if (hidden.remove(player)) {
			System.out.println(name + " sees " + player.name + " again");
		}
	}
}
