// Stands in for the Bukkit API's chat colours.
package org.bukkit;

public enum ChatColor {
  GRAY, BOLD, BLUE, DARK_GREEN, RED, AQUA, GREEN, YELLOW;

  @Override
  public String toString() {
    return "\u00a7" + "7l92cbae".charAt(ordinal());
  }
}
