// Stand-in for the Bukkit server: loads ./plugins/*.jar and runs console lines.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public PrintStream out = System.out;
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, Command> commands = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = message -> out.println("[console] " + message);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Reaches every joined player plus the console and returns nothing; Bukkit's returns the
	 * recipient count and skips players lacking the user broadcast permission.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this);
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(name, c.get("usage"), plugin)));
		plugins.add(plugin);
		// Bukkit calls onLoad before onEnable; this stub has no onLoad step.
		plugin.onEnable();
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			command(console, line.substring(1));
		} else if (words[0].equals("join")) {
			players.put(words[1], new Player(this, words[1]));
		} else if (words[0].equals("xp")) {
			players.get(words[1]).giveExp(Integer.parseInt(words[2]));
		} else if (words[0].equals("level")) {
			players.get(words[1]).setLevel(Integer.parseInt(words[2]));
		} else if (line.contains(" /")) {
			command(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		}
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split(" +");
		Command cmd = commands.get(words[0]);
		if (cmd == null) {
			sender.sendMessage("Unknown command.");
		} else if (!cmd.owner.onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.usage.replace("<command>", words[0]));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.console(in.nextLine());
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}
}
