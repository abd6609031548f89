/*
 * Bukkit plugin entry point: enabling it creates a listener that registers itself for level-change
 * events, and two player-only commands report the sender's total experience or the experience
 * still needed for the next level.
 */
package me.dorreto;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class ExpAnnounce extends JavaPlugin {
	
	public Permission playerPermission = new Permission("ExpAnnounce.credits");
	
	@Override
	public void onEnable(){ new ExpNotifier(this); }
	public void onDisable(){}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		 // Console and other non-player senders fall through to false for both commands.
		 if (cmd.getName().equalsIgnoreCase("totalexp") && sender instanceof Player) {
			 
			 Player thatplayer = ((Player) sender);
			 
			 sender.sendMessage(ChatColor.DARK_AQUA + "Total EXP : " + thatplayer.getTotalExperience());
			 
			return true;
		}
		 else if (cmd.getName().equalsIgnoreCase("exptonext") && sender instanceof Player) {
			 
			 Player thatplayer = ((Player) sender);
			 
			 sender.sendMessage(ChatColor.DARK_AQUA + "EXP needed for next level: " + thatplayer.getExpToLevel());
			 
			return true;
		}
		 else {
			// Returning false lets Bukkit show the command's usage message.
			return false;
		}
	}
}
