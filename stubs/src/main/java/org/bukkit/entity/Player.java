// Stands in for the Bukkit API's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
  String getName();
  boolean isOp();
  void setOp(boolean value);
}
