// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
  /**
   * Only four of Bukkit's many colors exist here.
   */
  RED, GREEN, LIGHT_PURPLE, BOLD;

  public String toString() { return "\u00a7" + "cadl".charAt(ordinal()); }
}
