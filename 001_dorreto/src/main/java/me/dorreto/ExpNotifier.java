/*
 * Reports player level changes: gains reaching a multiple of five are broadcast server-wide, other
 * gains go only to the player, and losses tell the player how many levels were dropped.
 */
package me.dorreto;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class ExpNotifier implements Listener {
	
	public ExpNotifier(ExpAnnounce plugin){
		// Registering here means constructing the object is enough to start receiving events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
@EventHandler
public void onPlayerLevelup(final PlayerLevelChangeEvent e){
    if(e.getNewLevel() > e.getOldLevel()){

        // Every fifth level is announced to the whole server
        if(e.getNewLevel() % 5 == 0){
            e.getPlayer().getServer().broadcastMessage(ChatColor.GOLD + e.getPlayer().getName() + ChatColor.GRAY + " has just reached level " + ChatColor.UNDERLINE + ChatColor.DARK_PURPLE + e.getNewLevel() + ChatColor.RESET + "!");
        } else {
            e.getPlayer().sendMessage(ChatColor.GRAY + "You have just reached level " + ChatColor.DARK_PURPLE + e.getNewLevel() + ChatColor.RESET + "!");
        }

    }else if(e.getNewLevel() - e.getOldLevel() != 0) {
        // Example: dropping from level 12 to 9 reports 3; equal levels send nothing.
        e.getPlayer().sendMessage("You have just lost " + (e.getOldLevel() - e.getNewLevel()) + " levels of XP. Magic?");
    }

}
}
