// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Also serves as plugin manager, unlike Bukkit's Server interface.
 */
public abstract class Server extends PluginManager {
  public Map<String, Player> players = new LinkedHashMap<>();

  protected Server() { Bukkit.server = this; }
  public PluginManager getPluginManager() { return this; }
  public Player[] getOnlinePlayers() { return players.values().toArray(new Player[0]); }
  public Player getPlayer(String name) { return players.get(name); }

  public abstract void dispatchCommand(CommandSender sender, String commandLine);
}
