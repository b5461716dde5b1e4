// Stands in for the Bukkit API's chat colours.
package org.bukkit;

public enum ChatColor {
  GRAY('7'), BOLD('l'), BLUE('9'), DARK_GREEN('2'), RED('c'), AQUA('b'), GREEN('a'), YELLOW('e');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}
