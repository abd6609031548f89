// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private int level, exp, totalExperience; // exp: points in the current level's bar

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public int getExpToLevel() {
		return level < 15 ? 2 * level + 7 : level < 30 ? 5 * level - 38 : 9 * level - 158;
	}

	@Override
	public void sendMessage(String message) {
		// Writes the bracketed name and message to server.out; Bukkit sends the message to the
		// player's game client.
		server.out.println("[" + name + "] " + message);
	}

	public void giveExp(int points) throws ReflectiveOperationException {
		int oldLevel = level;
		totalExperience += points;
		exp += points;
		while (exp >= getExpToLevel()) {
			exp -= getExpToLevel();
			level++;
		}
		levelChanged(oldLevel);
	}

	public void setLevel(int level) throws ReflectiveOperationException {
		int oldLevel = this.level;
		this.level = level;
		levelChanged(oldLevel);
	}

	private void levelChanged(int oldLevel) throws ReflectiveOperationException {
		if (oldLevel != level) {
			server.getPluginManager().callEvent(new PlayerLevelChangeEvent(this, oldLevel, level));
		}
	}
}
