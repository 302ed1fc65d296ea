// Stand-in for a Minecraft server: runs the plug-in that plugin.yml names for its players and its console.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public final File dataFolder;
	private final Map<String, String> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Bukkit's Server is an interface whose implementation loads every plug-in jar from the
	 * plugins folder; this stub instead reads plugin.yml from the class path and enables just the
	 * one main class it names.
	 */
	public Server(File plugins) throws ReflectiveOperationException {
		plugins.mkdir();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		dataFolder = new File(plugins, (String) description.get("name"));
		Map<String, Map<String, List<String>>> declared = (Map) description.get("commands");
		declared.forEach((name, command) -> {
			commands.put(name, name);
			command.getOrDefault("aliases", Collections.emptyList()).forEach(alias -> commands.put(alias, name));
		});
		Bukkit.server = this;
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = commands.get(words[0].toLowerCase());
		if (name == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File(System.getProperty("plugins", "plugins")));
		for (String spec : args) {
			String name = spec.replaceFirst("^op:", "");
			server.players.put(name, new Player(name, !name.equals(spec)));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String name = in.next();
			CommandSender sender = name.equals("console") ? server : server.players.get(name);
			String command = in.nextLine().trim();
			if (sender == null) {
				System.out.println("No such player is online");
			} else {
				server.dispatch(sender, command);
			}
		}
		server.plugin.onDisable();
	}
}
