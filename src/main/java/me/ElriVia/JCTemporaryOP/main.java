/*
 * A Bukkit plugin that makes a player an operator, or removes their operator status, for a given
 * number of seconds, then reverses the change with a delayed main-thread task. Each command parses
 * a player name and a number of seconds, changes op status at once, and schedules a Runnable that
 * adds itself to a shared pending set. Each task removes itself from that set when it runs, and on
 * disable every task still pending is run directly.
 */
package me.ElriVia.JCTemporaryOP;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
  public Plugin plugin;
  /**
   * Keeps insertion order, so on disable the tasks run in the order they were scheduled.
   */
  private java.util.Set<Runnable> pending = new java.util.LinkedHashSet<>();
  private String prefix = ChatColor.GRAY + " " + ChatColor.BOLD + "<" + ChatColor.BLUE + ChatColor.BOLD + "J" + ChatColor.DARK_GREEN + ChatColor.BOLD + "C" + ChatColor.RED + ChatColor.BOLD + "TempOP" + ChatColor.GRAY + ChatColor.BOLD + "> " + ChatColor.AQUA;

  public void onEnable() {
    this.plugin = this;
  }

  public void onDisable(){
    // The server drops the tasks not yet run, so run them now.
    while (!pending.isEmpty()) {
      // The loop ends because each run() first removes its own entry from the set.
      pending.iterator().next().run();
    }
    this.plugin = null;
  }

  public boolean onCommand(CommandSender sender, final Command cmd, String label, final String[] args) {
    Player player = (Player)sender;
      if (cmd.getName().equalsIgnoreCase("optemp")) {
        if(player.hasPermission("jctempop.give")){
          // Only exactly two arguments are accepted: the player name, then the seconds.
          if(args.length > 2 || args.length < 2){
            player.sendMessage(prefix + "Unknown Arguments / Less Arguments");
          }else{
            if(args.length == 2){
              // Converts seconds to server ticks at 20 per second, so "30" becomes a delay of 600
              // ticks. A non-numeric value throws NumberFormatException.
              final int time = Integer.parseInt(args[1]) * 20;

              final Player target = Bukkit.getPlayer(args[0]);
              // target is not online
              if (target == null) {
                // Returning false makes Bukkit show the command's usage text.
                return false;
              }
              target.setOp(true);
              player.sendMessage(prefix + "Opped Player " + ChatColor.GREEN + target.getName() + ChatColor.AQUA + " for " + ChatColor.GREEN + args[1] + ChatColor.AQUA + " seconds");
              target.sendMessage(ChatColor.YELLOW + "You are now an OP for " + args[1] + " seconds!");
              // The instance initializer adds the task to pending when it is created, before it is
              // handed to the scheduler.
              Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                { pending.add(this); }

                @Override
                public void run() {
                  pending.remove(this);
                  target.setOp(false);
                  target.sendMessage(ChatColor.YELLOW + "You are no longer an OP!");
                }
              }, time);
            }
          }
        }
      }else if(cmd.getName().equalsIgnoreCase("deoptemp")){
        if(player.hasPermission("jctempop.take")){
          if(args.length > 2 || args.length < 2){
            player.sendMessage(prefix + "Unknown Arguments / Less Arguments");
          }else{
            if(args.length == 2){
              final int time = Integer.parseInt(args[1]) * 20;

              final Player target = Bukkit.getPlayer(args[0]);
              // target is not online
              if (target == null) {
                return false;
              }
              // Saved so that the delayed task restores op only to players who had it, and leaves
              // a non-op target as it was.
              final boolean wasOp = target.isOp();
              target.setOp(false);
              player.sendMessage(prefix + "De-Opped Player " + ChatColor.GREEN + target.getName() + ChatColor.AQUA + " for " + ChatColor.GREEN + args[1] + ChatColor.AQUA + " seconds");
              target.sendMessage(ChatColor.YELLOW + "You are no longer an OP for " + args[1] + " seconds!");
              Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                { pending.add(this); }

                @Override
                public void run() {
                  pending.remove(this);
                  if (wasOp) {
                    target.setOp(true);
                    target.sendMessage(ChatColor.YELLOW + "You are now an OP!");
                  }
                }
              }, time);
            }
          }
        }
      }
    // Also returned when the sender lacks permission, so no usage text is shown.
    return true;
  }


}
