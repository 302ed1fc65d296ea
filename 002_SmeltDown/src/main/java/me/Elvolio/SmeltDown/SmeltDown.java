/*
 * Bukkit plugin that lets a player hide from or reappear to everyone online through commands, with
 * reply texts taken from config.yml. onEnable writes a default config with four message keys on
 * first start, and onCommand reads those keys each time it builds a reply. Console senders are
 * ignored, and each command runs only if the player holds its matching permission.
 */
package me.Elvolio.SmeltDown;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SmeltDown extends JavaPlugin {
	
	@Override
	public void onDisable() {
		System.out.println(" ");
		System.out.println("[SmeltDown] II BY KESTRELWOOD // DEACTIVATED");
		System.out.println(" ");
		
	}
	
	@Override
	public void onEnable() {
		
		// Defaults and the header are written only when the file is absent, so an existing
		// config.yml is left untouched even if it lacks some keys.
		File fileconfig = new File(getDataFolder(), "config.yml");
		
		if(!fileconfig.exists()) {
		getDataFolder().mkdir();
		getConfig().addDefault("hidemessage", "You are now smelt down!");
		getConfig().addDefault("hidemessage-brackets", "Vanish Mode active");
		getConfig().addDefault("showmessage", "You become solid!");
		getConfig().addDefault("showmessage-brackets", "Vanish Mode inactive");
		
		// Without copyDefaults the added defaults would stay in memory only and saveConfig would
		// not write them to the file.
		getConfig().options().copyDefaults(true);
		getConfig().options().header("-----------------------------------------------------------------------------\nSmeltDown by Kestrelwood\n-----------------------------------------------------------------------------\n"
							+ "CONFIG:\n-----------------------------------------------------------------------------\n"
							+ "hidemessage = Edits the hide message\n"
							+ "hidemessage-brackets = Edits the message in the brackets of the hide message\n"
							+ "showmessage = Edits the show message\n"
							+ "showmessage-brackets = Edits the message in the brackets of the show message\n"
							+ "-----------------------------------------------------------------------------");
		getConfig().options().copyHeader(true);
		
		saveConfig();
		
		}
		
		System.out.println(" ");
		System.out.println("[SmeltDown] II BY KESTRELWOOD // ACTIVATED");
		System.out.println(" ");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		
		// Non-player senders get true, so nothing happens and Bukkit shows no usage text.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		String prefix = "\u00a78[\u00a74Smelt\u00a7cDown\u00a78] ";
		
		// If the name matches but the permission is missing, control falls through the later
		// checks to the final return with no reply.
		if (cmd.getName().equalsIgnoreCase("smelt") && p.hasPermission("smeltdown.hide")) {
			
			// Only players online at this moment are affected, and the loop also calls hidePlayer
			// on p itself.
			for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
				viewer.hidePlayer(p);
			}
			
			// With the default config this yields "You are now smelt down! (Vanish Mode active)"
			// after the colored prefix.
			p.sendMessage(prefix + ChatColor.YELLOW + getConfig().getString("hidemessage") + ChatColor.GOLD + " (" + getConfig().getString("hidemessage-brackets") + ")");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("solid") && p.hasPermission("smeltdown.show")) {
			
			for (Player viewer : Bukkit.getServer().getOnlinePlayers()) {
				viewer.showPlayer(p);
			}
			
			p.sendMessage(prefix + ChatColor.YELLOW + getConfig().getString("showmessage") + ChatColor.GOLD + " (" + getConfig().getString("showmessage-brackets") + ")");
			return true;
		}
		
		if (cmd.getName().equalsIgnoreCase("meltdown") && p.hasPermission("smeltdown.info")) {
			p.sendMessage(prefix + ChatColor.YELLOW + " by Kestrelwood");
			p.sendMessage(ChatColor.GOLD + "/smeltdown" + ChatColor.GRAY + " - Shows you the plugin info");
			p.sendMessage(ChatColor.GOLD + "/smelt" + ChatColor.GRAY + " - You were smelt down! (Activates Vanish Mode)");
			p.sendMessage(ChatColor.GOLD + "/solid" + ChatColor.GRAY + " - You become solid! (Deactivates Vanish Mode)");
		}
		// Every path returns true, so Bukkit never prints the command's usage message.
		return true;
	}

}
