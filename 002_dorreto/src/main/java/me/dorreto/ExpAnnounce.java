/*
 * Sets up the plugin on enable: it makes sure a config directory and file exist, writes a default
 * file if none is there, then reads two announcement intervals from it into static fields. The
 * level listener reads those fields and is created only after they are set. It also answers two
 * player commands that report total experience and the experience still needed for the next level.
 */
package me.dorreto;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExpAnnounce extends JavaPlugin
{

	/**
	 * Level interval for server-wide broadcasts, shared statically with ExpNotifier and set in
	 * onEnable.
	 */
	public static int serverannouncement;
	public static int playerannouncement;

	@Override
	public void onEnable() {

		File f = new File("plugins/ExpAnnounce/config.yml");
		File dir = new File("plugins/ExpAnnounce");

		if (!dir.exists() && !dir.isDirectory()) { 
			try{
				dir.mkdir();
			}
			catch(SecurityException se){
				this.getLogger().warning("Config directory could not be created.");
				se.printStackTrace();
			}
		}
		// A missing config is written with the same defaults, 5 and 1, that the IOException path
		// below falls back to.
		if (!f.exists() || f.isDirectory()) { 
			try {
				f.createNewFile();
				PrintWriter writer = new PrintWriter("plugins/ExpAnnounce/config.yml", "UTF-8");
				writer.println("# Exp Announce config file");
				writer.println("");

				writer.println("# FullServerAnnouncement sets after how many levelups whole server should be notified (default is 5)");
				writer.println("FullServerAnnouncement: 5");
				writer.println("");
				writer.println("# PlayerAnnouncement sets after how many levelups the player is notified (default is every level)");
				writer.println("PlayerAnnouncement: 1");
				writer.close();
			} catch (IOException ioe) {
				this.getLogger().info("Error while creating a config file.");
				ioe.printStackTrace();
			}
		}

		Yaml yaml = new Yaml();
		try (FileInputStream in = new FileInputStream(f)) {

			Object config = yaml.load(in);

			// The loaded map prints as {FullServerAnnouncement=5, PlayerAnnouncement=1}, so
			// removing the braces leaves comma-separated key=value text.
			String cut = config.toString().replace("{", "").replace("}", "");

			String[] twovars = cut.split(",");
			// each entry of twovars is one key=value pair of the loaded map


			serverannouncement = Integer.valueOf(twovars[0].split("=")[1]);
			// The second entry keeps the space after the comma, e.g. " PlayerAnnouncement=1", so
			// spaces are removed before the number is taken.
			playerannouncement = Integer.valueOf(twovars[1].replace(" ", "").split("=")[1]);
			

		} catch (IOException e) {
			e.printStackTrace();
			serverannouncement = 5;
			playerannouncement = 1;

		}
		
		// Constructing the notifier registers it, so this must come after both intervals are set.
		new ExpNotifier(this);
	}



	@Override
	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { 
		// Senders that are not players fall through to false, which makes Bukkit reply with the
		// command's usage text.
		if(cmd.getName().equalsIgnoreCase("totalexp") && sender instanceof Player) { 
			Player thatplayer = (Player) sender;

			sender.sendMessage(ChatColor.DARK_AQUA + "Total EXP : " + ChatColor.DARK_PURPLE + thatplayer.getTotalExperience());
			return true;
		}
		if(cmd.getName().equalsIgnoreCase("exptonext") && sender instanceof Player) {
			Player thatplayer = (Player) sender;

			sender.sendMessage(ChatColor.DARK_AQUA + "EXP needed for next level: " + ChatColor.DARK_PURPLE + thatplayer.getExpToLevel());
			return true;

		}
		return false; 
	}


}
