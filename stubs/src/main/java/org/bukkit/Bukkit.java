// Stands in for the Bukkit API's entry point and for a server, started by main.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
  private static final Map<String, Player> players = new ConcurrentHashMap<>();
  private static ScheduledThreadPoolExecutor server;

  public static Player getPlayer(String name) {
    // Only an exact name is found here, unlike Bukkit, whose getPlayer also matches a
    // case-insensitive name prefix.
    return players.get(name);
  }

  public static BukkitScheduler getScheduler() {
    return (plugin, task, ticks) -> server.schedule(task, ticks * 50, TimeUnit.MILLISECONDS).hashCode();
  }

  // Args: the ops online. Input: lines of "<player> [command args...]".
  public static void main(String[] args) throws Exception {
    Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
    players.clear();
    server = new ScheduledThreadPoolExecutor(1);
    server.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
    plugin.onEnable();
    for (String name : args) {
      online(name).setOp(true);
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] words = line.trim().split(" +");
      Player player = online(words[0]);
      if (words.length > 1) {
        server.execute(() -> {
          if (((Map<?, ?>) yml.get("commands")).containsKey(words[1])) {
            plugin.onCommand(player, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
          } else {
            player.sendMessage("Unknown command");
          }
        });
      }
    }
    server.execute(server::shutdown); // after the commands; tasks still waiting are dropped
    server.awaitTermination(1, TimeUnit.DAYS);
    plugin.onDisable();
  }

  private static Player online(String name) {
    return players.computeIfAbsent(name, n -> new Player() {
      private boolean op;

      public String getName() { return name; }
      public boolean isOp() { return op; }
      public void setOp(boolean value) { op = value; }
      // Permission is just op status here, unlike Bukkit, where it depends on the permission's
      // default and any attachments.
      public boolean hasPermission(String permission) { return op; }

      public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
      }
    });
  }
}
