/*
 * Bukkit plugin that makes sure its data folder and config.yml exist on enable, writing the
 * default config when the file is missing, and serves three player commands: one hides the sender
 * from every online player, one shows them again, and one prints a help list. Hide and show
 * replies are built from config keys.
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
	public void onDisable() {
		System.out.println("[SmeltDown] V BY FOXBRAND // DEACTIVATED");
	}
 
	public void onEnable() {		
		// Used only to test whether the config file exists; saveConfig writes it.
		File fileconfig  = new File(this.getDataFolder(),"config.yml");
		
		// Both branches perform the same config check; the outer test only chooses which log line
		// to print.
		if(!this.getDataFolder().exists()) {
			System.out.println("[SmeltDown] Creating folder 'SmeltDown'...");
			this.getDataFolder().mkdir();
				
			if(!fileconfig.exists()) {
				System.out.println("[SmeltDown] Creating config.yml...");
				// Copying defaults into the loaded config lets saveConfig write them out as the
				// new file.
				this.getConfig().options().copyDefaults(true);
				saveConfig();
			} else {
				System.out.println("[SmeltDown] File config.yml already exists! Ignoring it...");
			}
			} else {
				System.out.println("[SmeltDown] Folder 'SmeltDown' already exists! Ignoring it...");
				if(!fileconfig.exists()) {
					System.out.println("[SmeltDown] Creating config.yml...");
					this.getConfig().options().copyDefaults(true);
					saveConfig();
				} else {
				System.out.println("[SmeltDown] File config.yml already exists! Ignoring it...");
				}
			}
		System.out.println("[SmeltDown] V BY FOXBRAND // ACTIVATED");
	}
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// All commands act on the sending player; other senders are ignored
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		String prefix = "§8[§4Smelt§cDown§8] ";
	
		// Without the permission this falls through to the later checks and ends with no reply.
		if(cmd.getName().equalsIgnoreCase("smelt") && p.hasPermission("smeltdown.hide")) {
		        // Only players online at this moment stop seeing the sender.
		        for (Player viewer : Bukkit.getServer().getOnlinePlayers()) { 
		            viewer.hidePlayer(p);
		        }
		        p.sendMessage(prefix + ChatColor.YELLOW + getConfig().getString("hidemessage") + ChatColor.GOLD + " (" + getConfig().getString("hidemessage-brackets") +")");
		        return true;
		    }
		if(cmd.getName().equalsIgnoreCase("solid") && p.hasPermission("smeltdown.show")) {
		        for (Player viewer : Bukkit.getServer().getOnlinePlayers()) { 
		            viewer.showPlayer(p);
		        }
		        p.sendMessage(prefix + ChatColor.YELLOW + getConfig().getString("showmessage") + ChatColor.GOLD + " (" + getConfig().getString("showmessage-brackets") +")");
		        return true;
		    }
		if(cmd.getName().equalsIgnoreCase("meltdown") && p.hasPermission("smeltdown.info")) {
		    p.sendMessage(prefix + ChatColor.YELLOW + " by Foxbrand");
		    p.sendMessage(ChatColor.GOLD + "/smeltdown" + ChatColor.GRAY + " - Shows you the plugin info");
		    p.sendMessage(ChatColor.GOLD + "/smelt" + ChatColor.GRAY + " - You were smelt down! (Activates Vanish Mode)");
		    p.sendMessage(ChatColor.GOLD + "/solid" + ChatColor.GRAY + " - You become solid! (Deactivates Vanish Mode)");
		}
		// Returning true for every path keeps Bukkit from printing the command's usage text.
		return true;
	}
}
